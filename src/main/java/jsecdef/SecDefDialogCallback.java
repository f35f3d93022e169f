package jsecdef;

import jclient.RequestError;
import jclient.RequestOperation;

/**
 * Hears the outcome of a contract choice: the definitions chosen, or that it was cancelled.
 */
public interface SecDefDialogCallback extends SecDefCallback {

    void onCompleted(RequestOperation operation, SecDefList result, RequestError error);

    void onCancel();
}
