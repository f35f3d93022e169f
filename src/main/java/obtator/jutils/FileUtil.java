package obtator.jutils;

import java.io.File;

public class FileUtil {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean setLastModified(String path, long time) {
        return new File(path).setLastModified(time);
    }

    /** Deletes the files of the folder and makes sure the folder exists. */
    public static void resetDir(String dir) {
        File d = new File(dir);
        File[] files = d.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile())
                    f.delete();
            }
        }
        d.mkdirs();
    }
}
