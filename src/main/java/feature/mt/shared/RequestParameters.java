package feature.mt.shared;

/**
 * Parameters of a news request, and the auth status to send them with.
 */
public interface RequestParameters {

    void setResultListener(ResultListener listener);
}
