/*
 * Runnable that clears the controller's state before refreshing it with the flag false, so the
 * refresh starts from cleared state.
 */
package feature.optionhedger.rollover;

class ReloadRunnable implements Runnable {
    final RolloverController controller;

    ReloadRunnable(RolloverController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        RolloverController.clearState(controller);
        RolloverController.refresh(controller, false);
    }
}
