/*
 * Runnable that refreshes the owning panel's status text; when the panel has no handler, the run
 * does nothing.
 */
package feature.tape.ui;

class TapeUpdateTask implements Runnable {
    final TapeTimeSalesPanel owner;

    TapeUpdateTask(TapeTimeSalesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (TapeTimeSalesPanel.getHandler(owner) != null) {
            TapeTimeSalesPanel.getHandler(owner)
                    .refreshStatusText();
        }
    }

}
