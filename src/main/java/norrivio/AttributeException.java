package norrivio;

/**
 * A value typed for an order attribute that the attribute cannot take.
 */
public class AttributeException extends Exception {

    public AttributeException(String message) {
        super(message);
    }

    public AttributeException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
