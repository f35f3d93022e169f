/*
 * Polls a download every 200 ms and pushes its state to the monitor on each pass. It reports an
 * error on every pass that shows one, and signals completion once the download finishes.
 */
package obtator.jconnection;

import obtator.download.util.Download;
import obtator.jutils.ApplyFiltersTask;
import obtator.jutils.Utils;

class DownloadWatcher extends ApplyFiltersTask
{
  DownloadWatcher(DownloadMonitor owner, String name, Download download)
  {
    super(name);
    _owner = owner;
    _download = download;
  }

  @Override
  public void run()
  {
    while (!this._download.isFinished())
    {
      DownloadMonitor.update(_owner, _download);
      if (this._download.hasError())
      {
        _owner.onDownloadError();
      }
      Utils.sleep(200L);
    }
    if (this._download.isFinished())
    {
      _owner.onDownloadComplete();
    }
  }

  final DownloadMonitor _owner;

  final Download _download;
}
