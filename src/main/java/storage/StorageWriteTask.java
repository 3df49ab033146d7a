package storage;

/**
 * Writes text to a file storage; run on its own thread.
 */
public class StorageWriteTask implements Runnable {
    private final FileStorage storage;
    private final String folder;
    private final String name;
    private final String content;
    private final boolean append;

    public StorageWriteTask(FileStorage storage, String folder, String name, String content, boolean append) {
        this.storage = storage;
        this.folder = folder;
        this.name = name;
        this.content = content;
        this.append = append;
    }

    @Override
    public void run() {
        storage.write(folder, name, content, append);
    }
}
