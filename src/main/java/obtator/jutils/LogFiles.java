package obtator.jutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import jutils.Logger;

/**
 * The open message log files, kept by name beside the program's log.
 */
public class LogFiles {

    private static final LogFiles INSTANCE = new LogFiles();

    private final Map streams = new HashMap();
    private final Map writers = new HashMap();

    public static LogFiles getInstance() {
        return INSTANCE;
    }

    private static File fileFor(String name) {
        return new File(new File(Logger.currentLogFile()).getParentFile(), name);
    }

    public synchronized FileOutputStream open(String direction, String extension) throws IOException {
        FileOutputStream out = (FileOutputStream) streams.get(direction);
        if (out == null) {
            out = new FileOutputStream(fileFor(direction + extension), true);
            streams.put(direction, out);
        }
        return out;
    }

    public synchronized void close(String direction) {
        FileOutputStream out = (FileOutputStream) streams.remove(direction);
        if (out != null) {
            try {
                out.close();
            }
            catch (IOException e) {
                Logger.warn("Cannot close log " + direction + ": " + e);
            }
        }
    }

    public synchronized PrintWriter getWriter(String key, String fileName) throws IOException {
        PrintWriter writer = (PrintWriter) writers.get(key);
        if (writer == null) {
            writer = new PrintWriter(new FileWriter(fileFor(fileName), true));
            writers.put(key, writer);
        }
        return writer;
    }

    public String lineSeparator() {
        return System.lineSeparator();
    }
}
