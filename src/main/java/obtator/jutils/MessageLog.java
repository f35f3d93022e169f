package obtator.jutils;

import jutils.Logger;

/**
 * A sink for message lines. An implementation overrides write or log; each passes to the other.
 */
public interface MessageLog {

    /** The shared message log: lines go to the program's log. */
    MessageLog INSTANCE = new Shared();

    default void write(String line) {
        log(line);
    }

    default void log(String line) {
        write(line);
    }

    default void add(String line) {
        write(line);
    }

    default void append(String line) {
        write(line);
    }

    /** Writes to the program's log. */
    class Shared implements MessageLog {
        public void write(String line) {
            Logger.log(line);
        }
    }
}
