package rallero.paced;

/**
 * Receives the answers to a paced request.
 */
public interface PacedCallback<T> {

    void onResponse(T response);

    void onRefresh(T response);

    void onError(String errorMessage);

    void onFailure(String failureMessage);
}
