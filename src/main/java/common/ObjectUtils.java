/*
 * Compares two objects that may be null; two nulls count as equal.
 */
package common;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
