package feature.tape;

/**
 * After new market data permissions the tape's columns may have grown: its window is widened and
 * retitled.
 */
class DeferredTapeUpdate implements Runnable {

    final TapeWindowEventListener listener;

    DeferredTapeUpdate(TapeWindowEventListener listener) {
        this.listener = listener;
    }

    public void run() {
        TapeWindow.resizeWindowOf(listener.window);
        TapeWindow.retitleOf(listener.window);
    }
}
