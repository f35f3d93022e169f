package obtator.jconnection;

import obtator.download.util.Download;

public abstract class DownloadMonitor {

  public abstract void onDownloadError();

  public abstract void onDownloadComplete();

  protected void onProgress(final Download download) {
  }

  static void update(final DownloadMonitor monitor, final Download download) {
    monitor.onProgress(download);
  }
}
