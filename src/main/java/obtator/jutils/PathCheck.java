package obtator.jutils;

import java.io.File;

/**
 * Path tests of the diagnostics code.
 */
public class PathCheck {

    public static boolean isFile(String path) {
        return path != null && path.length() > 0 && new File(path).isFile();
    }
}
