package resources;

import android.content.Context;

/**
 * Finds an app resource by its type and name.
 */
public class ResourceUtil {
    public static int getId(Context context, String type, String name) {
        // Gives 0 when there is none; getIdentifier takes the name before the type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
