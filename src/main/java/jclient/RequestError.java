package jclient;

/**
 * Why a request failed.
 */
public class RequestError {

    private final String message;

    public RequestError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
