package feature.tape;

/**
 * Sets the controller's observing flag on the event thread.
 */
class SetFlagTask implements Runnable {
    final TimeSalesController controller;
    final boolean observing;

    SetFlagTask(TimeSalesController controller, boolean observing) {
        this.controller = controller;
        this.observing = observing;
    }

    public void run() {
        TimeSalesController.applyObservingOf(controller, observing);
    }
}
