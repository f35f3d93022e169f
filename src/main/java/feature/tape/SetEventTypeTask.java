package feature.tape;

/**
 * Tells the controller's listeners of one change, on the event thread.
 */
class SetEventTypeTask implements Runnable {
    final TimeSalesController controller;
    final TapeEvent.Type type;

    SetEventTypeTask(TimeSalesController controller, TapeEvent.Type type) {
        this.controller = controller;
        this.type = type;
    }

    public void run() {
        TimeSalesController.notifyListenersOf(controller, type);
    }
}
