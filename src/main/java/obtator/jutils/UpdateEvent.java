package obtator.jutils;

import java.util.EventObject;

/**
 * Tells listeners that their source's data changed.
 */
public class UpdateEvent extends EventObject {

    public UpdateEvent(Object source) {
        super(source);
    }
}
