package jalrotor.models;

import java.lang.ref.WeakReference;

/**
 * Passes the result on to the callback while it is still held elsewhere; a collected callback
 * gets nothing.
 */
class WeakModelCallback implements ModelCallback {
  final WeakReference reference;

  WeakModelCallback(WeakReference reference) {
    this.reference = reference;
  }

  public void execute(Object status) {
    ModelCallback callback = (ModelCallback) reference.get();
    if (callback != null) {
      callback.execute(status);
    }
  }
}
