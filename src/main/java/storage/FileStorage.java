/*
 * Stores stats text as files in folders under the app's private files directory. Each read, write
 * and delete holds one class-wide lock, so calls from different threads or different instances are
 * never interleaved on a file. read returns null when the file is missing or cannot be read. write
 * creates the folder when needed, then either appends to the file or replaces it.
 */
package storage;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files under the app's files folder: folder/name.
 */
public class FileStorage implements StatsStorage {
    // Writes come from their own threads and several instances share the files.
    private static final Object LOCK = new Object();

    private final File root;

    public FileStorage(Context context) {
        root = context.getFilesDir();
    }

    public File getFile(String folder, String name) {
        return new File(new File(root, folder), name);
    }

    @Override
    public String read(String folder, String name) {
        synchronized (LOCK) {
            try (InputStream in = new FileInputStream(getFile(folder, name))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // The bytes are decoded as UTF-8, the same charset write uses to encode them.
                return out.toString("UTF-8");
            } catch (IOException e) {
                // A missing file ends up here too, so a null means both "nothing stored" and
                // "could not read".
                return null;
            }
        }
    }

    @Override
    public void write(String folder, String name, String content, boolean append) {
        synchronized (LOCK) {
            File file = getFile(folder, name);
            // mkdirs creates the folder on the first write; when the folder already exists it
            // returns false, and that result is not checked.
            file.getParentFile().mkdirs();
            // With append true new text goes at the end; with false the file is cut to empty
            // first.
            try (OutputStream out = new FileOutputStream(file, append)) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void delete(String folder, String name) {
        synchronized (LOCK) {
            // Deleting a file that does not exist returns false and changes nothing.
            getFile(folder, name).delete();
        }
    }
}
