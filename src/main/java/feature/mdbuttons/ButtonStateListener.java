package feature.mdbuttons;

/**
 * Keeps the market data buttons of a window in step with its data.
 */
public interface ButtonStateListener {

    /** For windows without buttons: does nothing. */
    ButtonStateListener DEFAULT = new NoButtons();

    void refresh();

    void destroy();

    void setTime(long time);

    final class NoButtons implements ButtonStateListener {

        public void refresh() {
        }

        public void destroy() {
        }

        public void setTime(long time) {
        }
    }
}
