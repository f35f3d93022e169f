package jutils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes files into a zip. A missing or unreadable file is logged and skipped.
 */
public class ZipWriter {

    private final ZipOutputStream out;
    private final Set names = new HashSet();

    public ZipWriter(File file) throws IOException {
        out = new ZipOutputStream(new FileOutputStream(file));
    }

    /** Adds the file under its own name; only its first maxSize bytes are kept. */
    public void addFile(String path, int maxSize) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        String name = file.getName();
        for (int i = 1; names.contains(name); i++) {
            name = file.getName() + "." + i;
        }
        try (InputStream in = new FileInputStream(file)) {
            out.putNextEntry(new ZipEntry(name));
            names.add(name);
            byte[] buf = new byte[8192];
            int left = maxSize;
            int n;
            while (left > 0 && (n = in.read(buf, 0, Math.min(buf.length, left))) > 0) {
                out.write(buf, 0, n);
                left -= n;
            }
            out.closeEntry();
        }
        catch (IOException e) {
            Logger.logError("Cannot add " + path + " to the bundle", e);
        }
    }

    public void addDirectory(String dir, FileFilter filter, int maxSize) {
        File[] files = dir == null ? null : new File(dir).listFiles(filter);
        for (int i = 0; files != null && i < files.length; i++) {
            addFile(files[i].getPath(), maxSize);
        }
    }

    public void close() throws IOException {
        out.close();
    }
}
