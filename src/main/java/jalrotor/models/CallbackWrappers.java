package jalrotor.models;

import java.lang.ref.WeakReference;

import jutils.Logger;

/**
 * Factory methods wrapping a ModelCallback.
 */
public final class CallbackWrappers {
  /**
   * The wrapped callback runs later on the EDT, not on the caller's thread.
   */
  public static ModelCallback edt(ModelCallback execute) {
    return new EdtCallback(execute);
  }

  /**
   * The wrapped callback gets each result later on the EDT.
   */
  public static Callback wrap(final Callback callback) {
    return new Callback() {
      public void execute(final Object values) {
        Logger.runOnEdt(new Runnable() {
          public void run() {
            callback.execute(values);
          }
        });
      }
    };
  }

  /**
   * The wrapped model callback gets each result later on the EDT.
   */
  public static ModelCallback wrap(ModelCallback callback) {
    return edt(callback);
  }

  public static ModelCallback deadlockSafe(ModelCallback callback) {
    return new DeadlockDetector(callback);
  }

  /**
   * Only the weak reference is kept, so a callback held nowhere else may be collected before the
   * result arrives.
   */
  public static ModelCallback weak(ModelCallback callback) {
    WeakReference reference = new WeakReference(callback);
    return new WeakModelCallback(reference);
  }
  
  
}
