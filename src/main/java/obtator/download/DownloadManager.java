package obtator.download;

import java.io.File;

import obtator.download.util.Download;
import obtator.download.util.DownloadedJar;
import obtator.download.util.JarList;

/**
 * The jars of a started-from-download install. The download folder is the system property
 * obtator.download; without it nothing is downloaded and a restart reuses this class path.
 */
public class DownloadManager {
    private static final JarList jarList = new JarList();
    private static Download activeDownload;

    public static String getDownloadDir(boolean create) {
        String dir = System.getProperty("obtator.download");
        if (dir != null && create)
            new File(dir).mkdirs();
        return dir;
    }

    public static String getProperty(String key) {
        return System.getProperty("obtator." + key);
    }

    public static String getCodebase() {
        return getProperty("codebase");
    }

    public static JarList getJarList() {
        return jarList;
    }

    public static Download getActiveDownload() {
        return activeDownload;
    }

    /** Lists the jars of the class path found in the download folder. */
    public static void download(String classPath, boolean force) {
        String dir = getDownloadDir(false);
        jarList.getEntries().clear();
        if (dir == null || classPath == null)
            return;
        for (String name : classPath.split(";")) {
            if (name.length() == 0)
                continue;
            File f = new File(dir, name);
            if (f.exists())
                jarList.getEntries().add(new DownloadedJar(name, f));
        }
    }
}
