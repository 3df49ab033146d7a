/*
 * Tests the debugger's Info screen. Its rows show SDK and credential values, while its edit box,
 * toggles and spinners write into the shared AdSettings. It also checks that a recycled row view
 * does not carry a toggle across rows, and that spinner choices come back after leaving the screen
 * and after a new activity.
 */
package debugger;

import static com.lantedor.managerhelper.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tapdaq.sdk.TMTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import config.AdSettings;
import config.Credentials;
import config.TestConfigManager;

public class InfoScreenTest extends DebuggerScreens {
    View row(String title, int id) {
        ListView list = activity.findViewById(debugger_info_listview);
        // The loop has no bound: a title that is not among the laid-out rows ends in a null row
        // and a NullPointerException.
        for (int i = 0; ; i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(item_title)).getText()))
                return row.findViewById(id);
        }
    }

    String text(String title) {
        return ((TextView) row(title, item_text)).getText().toString();
    }

    Spinner spinner(String title) {
        return (Spinner) row(title, item_spinner);
    }

    @Test
    public void rowsTogglesAndSpinnersSetTheSettings() {
        AdSettings settings = TestConfigManager.getInstance().getSettings();
        Credentials.appId = "app-1";
        Credentials.clientKey = "key-1";
        click("Info");
        // Disabled follows from start() setting status 0.
        assertEquals("7.9.1 Disabled app-1 key-1",
                String.join(" ", text("SDK Version"), text("SDK Status"), text("AppId"), text("Client Key")));

        ((TextView) row("UserId", item_edittext)).setText("user-7");
        row("UserId", item_button).performClick();
        assertEquals("user-7", settings.userId);
        for (String toggle : new String[]{"Forward UserId", "Auto Reload", "Mute"})
            row(toggle, item_toggle).performClick();
        assertTrue(settings.forwardUserId && settings.autoReload && settings.muted);

        // The Auto Reload row's view, reused for the Mute row, leaves Auto Reload as it was.
        settings.muted = false;
        ListView list = activity.findViewById(debugger_info_listview);
        View autoReload = row("Auto Reload", item_toggle);
        // Climbs from the toggle to the row, which is the list's direct child that the adapter
        // returned.
        while (autoReload.getParent() != list)
            autoReload = (View) autoReload.getParent();
        int mute = list.getPositionForView(row("Mute", item_toggle));
        // Rebinds Auto Reload's row view as the Mute row, as a scrolling list does.
        list.getAdapter().getView(mute, autoReload, list);
        assertTrue(settings.autoReload);

        spinner("Consent").setSelection(2);
        spinner("US Privacy Do Not Sell").setSelection(1);
        spinner("AdMob Content Rating").setSelection(2);
        // Positions 2, 1 and 2 give consent 3, privacy 2 and rating PG, so the first two values
        // are stored as position plus one.
        assertEquals("3 2 PG", settings.gdprConsent + " " + settings.usPrivacy + " " + settings.adMobContentRating);

        back();
        click("Info");
        assertEquals(2, spinner("Consent").getSelectedItemPosition());

        // A restart: the new process starts from the defaults, and the debugger's start reads the choices back.
        settings.gdprConsent = 1;
        // Both fields are reset by hand. The spinners still showing 2 and 1 proves that the new
        // activity restores the choices from somewhere other than these fields.
        settings.usPrivacy = 1;
        activity = Robolectric.buildActivity(TMTestActivity.class).setup().get();
        idle();
        click("Info");
        assertEquals(2, spinner("Consent").getSelectedItemPosition());
        assertEquals(1, spinner("US Privacy Do Not Sell").getSelectedItemPosition());
    }
}
