/*
 * Keeps key i and its value at the same index of two parallel arrays. put scans linearly, so its
 * cost grows with size; keyAt and valueAt read entries by insertion position.
 */
package collection;

import java.util.Arrays;

/**
 * A small map over two arrays; entries keep the order they were first put in.
 */
public class SimpleMap<K, V> {
    /**
     * Entries live at indexes below size; the slots from size on are unused.
     */
    private Object[] keys;
    private Object[] values;
    public int size;

    public SimpleMap(int capacity) {
        // A capacity of 0 or less becomes 1, so the doubling in put never turns a zero-length
        // array into another zero-length one.
        keys = new Object[Math.max(capacity, 1)];
        values = new Object[keys.length];
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        return (K) keys[index];
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) values[index];
    }

    public void put(K key, V value) {
        for (int i = 0; i < size; i++) {
            // Keys match by equals, and null is allowed as a key. An existing key keeps its
            // position and only its value changes.
            if (key == null ? keys[i] == null : key.equals(keys[i])) {
                values[i] = value;
                return;
            }
        }
        // Full arrays double, for example from 4 to 8 slots, before the new entry goes in at index
        // size.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size++] = value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            sb.append(i > 0 ? ", " : "").append(keys[i]).append('=').append(values[i]);
        }
        return sb.append('}').toString();
    }
}
