package feature.error;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the crash logs that the JVM writes into the working directory (hs_err_pid*.log).
 */
class CrashLogFilter implements FilenameFilter {

    public boolean accept(File dir, String name) {
        return name.startsWith("hs_err_pid") && name.endsWith(".log");
    }
}
