package obtator.jconnection;

import obtator.download.util.Download;

/**
 * Follows a download and is told when it ends.
 */
public abstract class ProgressListener extends DownloadMonitor {

  public void attach(final Download download) {
    new DownloadWatcher(this, "DownloadWatcher", download).start();
  }
}
