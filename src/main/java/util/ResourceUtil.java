package util;

import android.content.Context;

public class ResourceUtil {
    /** The id of the app's resource of this type and name, or 0 if there is none. */
    public static int getResourceId(Context context, String type, String name) {
        // getIdentifier takes the name before the type; the package is this app's.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
