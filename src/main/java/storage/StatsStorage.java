package storage;

/**
 * Text kept under a folder and a name.
 */
public interface StatsStorage {
    /**
     * Null when nothing is kept under that folder and name.
     */
    String read(String folder, String name);

    void write(String folder, String name, String content, boolean append);

    void delete(String folder, String name);
}
