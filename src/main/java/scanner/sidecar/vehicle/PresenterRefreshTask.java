/*
 * Timer task that refreshes the presenter; while Logger.isBusy reports busy, it restarts the
 * presenter's refresh timer instead, putting the refresh off by another period.
 */
package scanner.sidecar.vehicle;

import jutils.Logger;

class PresenterRefreshTask
        implements Runnable {

    final SidecarScannerPresenter presenter;

    PresenterRefreshTask(SidecarScannerPresenter sidecarScannerPresenter) {
        presenter = sidecarScannerPresenter;
    }

    public void run() {
        if (Logger.isBusy()) {
            SidecarScannerPresenter.getRefreshTimer(presenter)
                    .restart();
            return;
        }
        presenter.refresh();
    }
}
