/*
 * Runnable that updates the owning panel's rows through TapeTimeSalesPanel.updateRowsOf each time
 * it runs.
 */
package feature.tape.ui;

class TapeRefreshTask implements Runnable {
    final TapeTimeSalesPanel owner;

    TapeRefreshTask(TapeTimeSalesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TapeTimeSalesPanel.updateRowsOf(owner);
    }

}
