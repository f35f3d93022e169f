/*
 * Reacts to tape events for a TapeWindow: a contract or rendered contract change refreshes its
 * classic tab, and a market data permissions change schedules a DeferredTapeUpdate after a delay
 * of 100.
 */
package feature.tape;

/**
 * Listener of MVC application
 */
class TapeWindowEventListener extends feature.tape.WintabListener
{

    final TapeWindow window;

    TapeWindowEventListener(TapeWindow window) {
        super(null);
        this.window = window;
    }

    /**
     * {@inheritDoc }
     */
    public void onWintabEvent(final veldaren.wintab.WintabEvent event) {

        final TapeChangeEvent tapeEvent = (TapeChangeEvent) event;

        switch (tapeEvent.getType()) {
            case CONTRACT:
            case RENDERED_CONTRACT:
                // Both contract events only refresh the classic tab, which does nothing until
                // initWindow has created that tab.
                TapeWindow.refreshClassicOf(window);
                return;
            case MARKET_DATA_PERMISSIONS:
                obtator.jutils.thread.DelayedExecutor.runLater(100, new DeferredTapeUpdate(this));
                return;
            default:
                return;
        }

    }

}
