package jalrotor.models;

import jutils.Logger;

/**
 * Passes the result on to the wrapped callback through Logger.runOnEdt.
 */
class EdtCallback implements ModelCallback {
  final ModelCallback callback;

  EdtCallback(ModelCallback callback) {
    this.callback = callback;
  }

  /**
   * Returns at once; the wrapped callback runs later on the EDT via EdtTask.
   */
  public void execute(Object l) {
    Logger.runOnEdt(new EdtTask(this, l));
  }
}
