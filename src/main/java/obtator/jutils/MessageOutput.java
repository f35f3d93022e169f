package obtator.jutils;

/**
 * A message log that also prints lines and shows messages to the user.
 */
public interface MessageOutput extends MessageLog {

    default void print(String line) {
        write(line);
    }

    default void showMessage(String text) {
        write(text);
    }
}
