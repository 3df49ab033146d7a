/*
 * Gives every caller the same Gson instance through getInstance.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * One shared Gson for storing and reading back stats events.
 */
public class JsonHelper {
    private static final JsonHelper INSTANCE = new JsonHelper();

    /**
     * Allows NaN and infinite floats to be written; Gson refuses them by default.
     */
    private final Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Taking a Type lets generic types such as lists be read back; malformed text throws from
     * Gson.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
