// Stands in for Gson's TypeToken under its minified name i4.a_2: a subclass names T, and field b
// holds that type for Gson's fromJson.
package i4;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    public final Type b;

    protected a_2() {
        b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
