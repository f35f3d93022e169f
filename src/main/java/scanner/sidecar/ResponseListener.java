package scanner.sidecar;

/**
 * Interface for listeners that are notified when a scanner response is received.
 */
public interface ResponseListener
{
    /**
     * Called from ResponseNotifier, which runs through Logger.invokeLater, once per notification.
     */
    void onResponse();
}
