package jalrotor.models;

import javax.swing.SwingUtilities;

import jutils.Logger;

/**
 * Passes the result on to the wrapped callback on the EDT, so a callback that waits for the EDT
 * cannot block the thread that delivers the results.
 */
class DeadlockDetector implements ModelCallback {
  final ModelCallback callback;

  DeadlockDetector(ModelCallback callback) {
    this.callback = callback;
  }

  public void execute(final Object status) {
    if (SwingUtilities.isEventDispatchThread()) {
      callback.execute(status);
    } else {
      Logger.runOnEdt(new EdtTask(new EdtCallback(callback), status));
    }
  }
}
