package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantedor.managerhelper.MainActivity;
import com.tapdaq.sdk.TMTestActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts an activity under Robolectric and prints each shown view: class, id name and text.
 * Run: mvn -B -q test-compile exec:java (MainActivity); with -Dexec.arguments=debugger, TMTestActivity.
 */
public class ScreenLauncher {
    /**
     * Any argument at all picks the debugger; its value is not read.
     */
    public static void main(String[] args) {
        // A property, since the test below runs in Robolectric's own class loader.
        System.setProperty("launcher.debugger", String.valueOf(args.length > 0));
        // JUnitCore runs Screen under RobolectricTestRunner, which builds the Android environment
        // the activity needs.
        Result result = new JUnitCore().run(Screen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Robolectric's main thread never ends by itself.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() {
            // Boolean.getBoolean is true only when the property reads "true".
            Class<? extends Activity> start = Boolean.getBoolean("launcher.debugger") ? TMTestActivity.class : MainActivity.class;
            Activity activity = Robolectric.buildActivity(start).setup().get();
            // Runs what starting the activity posted, so views added by posted work are printed
            // too.
            shadowOf(Looper.getMainLooper()).idle();
            print(activity.findViewById(android.R.id.content), "");
        }

        static void print(View view, String indent) {
            // A hidden view and everything under it are skipped.
            if (!view.isShown())
                return;
            String id = "";
            try {
                // getResourceEntryName throws for ids that have no resource entry.
                id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // an id made in code has no name
            }
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getName() + id + text);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
