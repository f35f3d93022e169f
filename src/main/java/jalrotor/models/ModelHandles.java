package jalrotor.models;

import javax.swing.SwingUtilities;

/**
 * Makes handles that give the answers to their listener on the event thread.
 */
public class ModelHandles {

  private ModelHandles() {
  }

  public static ModelHandle create(ModelListener listener) {
    return new EdtHandle(listener);
  }

  private static class EdtHandle implements ModelHandle {

    private final ModelListener listener;

    EdtHandle(ModelListener listener) {
      this.listener = listener;
    }

    public synchronized void execute(Object result) {
      if (SwingUtilities.isEventDispatchThread()) {
        listener.execute(result);
        return;
      }
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          listener.execute(result);
        }
      });
    }
  }
}
