/*
 * Runnable that holds a controller and an event type and passes both to
 * TapeController.dispatchEvent when it runs.
 */
package feature.tape;

/**
 * Dispatches a tape event
 */
class TapeEventTask implements Runnable
{

    final TapeController controller;
    final TapeEvent.Type type;

    TapeEventTask(TapeController controller, TapeEvent.Type type) {
        this.controller = controller;
        this.type = type;
    }

    public void run() {
        TapeController.dispatchEvent(controller, type);
    }

}
