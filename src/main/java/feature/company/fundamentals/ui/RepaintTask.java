package feature.company.fundamentals.ui;

/**
 * Updates the layout of the owner and repaints it
 */
class RepaintTask implements Runnable {
    final FundamentalsGridPanel owner;

    RepaintTask(FundamentalsGridPanel owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        // The layout is updated first, then revalidated and repainted, so painting sees the new
        // layout.
        owner.updateLayout();
        owner.revalidate();
        owner.repaint();
    }
}
