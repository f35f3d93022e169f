package obtator.jutils;

/**
 * Receives strings one at a time.
 */
public interface StringConsumer {

    void accept(String s);
}
