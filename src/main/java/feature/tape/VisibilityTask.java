/*
 * Runnable that passes its stored visibility flag to TapeController.applyVisibility for its
 * controller when it runs.
 */
package feature.tape;

/**
 * Refresh visibility
 */
class VisibilityTask implements Runnable
{

    final TapeController controller;
    final boolean visible;

    VisibilityTask(TapeController controller, boolean visible) {
        this.controller = controller;
        this.visible = visible;
    }

    public void run() {
        TapeController.applyVisibility(controller, visible);
    }
}
