package obtator.jclient.login;

import java.util.List;

import obtator.download.util.DownloadedJar;
import obtator.jconnection.ProgressListener;

/**
 * When the download ends, puts the jars on the class path and wakes the waiting start.
 */
class JarDownloadListener extends ProgressListener {
    final List<DownloadedJar> jars;
    final StringBuilder classPath;
    final String startLoc;
    // set when the download has ended; the waiting start waits until it is
    boolean done;

    JarDownloadListener(List<DownloadedJar> jars, StringBuilder classPath, String startLoc) {
        this.jars = jars;
        this.classPath = classPath;
        this.startLoc = startLoc;
    }

    @Override
    public synchronized void onDownloadError() {
        done = true;
        notifyAll();
    }

    @Override
    public synchronized void onDownloadComplete() {
        StartupLauncher.appendClassPathEntries(jars, classPath, startLoc);
        done = true;
        notifyAll();
    }
}
