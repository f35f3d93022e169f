package obtator.jutils;

import java.io.File;

/**
 * File checks of the dialogs.
 */
public class FileUtils {

    public static boolean exists(String fileName) {
        return fileName != null && new File(fileName).exists();
    }
}
