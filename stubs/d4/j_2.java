// Stands in for Gson's Gson class under its minified name d4.j_2: j(Object) writes an object as
// JSON, handing on to com.google.code.gson. NaN and Infinity are written as they are.
package d4;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class j_2 {
    private final Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    public String j(Object object) {
        return gson.toJson(object);
    }
}
