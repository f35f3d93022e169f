package obtator.teltelio;

/**
 * The timer and context of one authentication: paused while the user answers a prompt.
 */
public interface AuthContext {

    void pause();

    void resume();

    String getConnectionName();

    /** The user answered; the timer runs again. */
    default void dismiss() {
        resume();
    }

    default void setListener(AuthObserver listener) {
    }

    default void start() {
    }

    default void stop() {
    }

    default void reset() {
        stop();
    }

    default void setTime(long time) {
    }

    default String[] getColumns() {
        return new String[0];
    }
}
