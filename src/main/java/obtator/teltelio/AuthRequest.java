package obtator.teltelio;

/**
 * A login step waiting on the user's choice: go on, or ask for read-write access.
 */
public interface AuthRequest {
    void proceed();

    void requestReadWrite();
}
