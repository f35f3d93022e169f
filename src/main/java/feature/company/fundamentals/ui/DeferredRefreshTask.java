package feature.company.fundamentals.ui;

/**
 * Starts the owner's size animator, if one is set
 */
class DeferredRefreshTask implements Runnable {
    final FundamentalsGridPanel owner;

    DeferredRefreshTask(FundamentalsGridPanel owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        // The animator may have been cleared after scheduling, so it is checked before starting.
        if(FundamentalsGridPanel.getAnimator(owner)!=null) {
            FundamentalsGridPanel.getAnimator(owner).start();
        }
    }
}
