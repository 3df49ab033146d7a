package utils;

import android.content.Context;

/**
 * Finds an app resource by its type and name.
 */
public class ResourceUtil {
    public static int getIdentifier(Context context, String type, String name) {
        // Gives 0 when there is none.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static boolean isNotEmpty(String text) {
        // Null and "" count as empty; spaces do not.
        return text != null && !text.isEmpty();
    }
}
