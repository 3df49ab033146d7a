/*
 * Holds arbitrary user data by key and iterates in insertion order.
 */
package config;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserDataStore {
    public final Map<String, Object> values = new LinkedHashMap<>();
}
