package trader.rebalance.portfolio;

import javax.swing.event.ChangeEvent;

/**
 * A portfolio change passed on to the event thread.
 */
class ChangeEventTask implements Runnable {

    private final WrappedChangeListener listener;
    private final ChangeEvent event;

    ChangeEventTask(WrappedChangeListener listener, ChangeEvent event) {
        this.listener = listener;
        this.event = event;
    }

    public void run() {
        listener.stateChanged(event);
    }
}
