package veldaren;

import java.awt.event.MouseEvent;
import java.util.EventListener;

/**
 * A listener that is notified of a mouse event.
 * */

public interface MouseActionListener extends EventListener {

    /**
     * Receives each mouse event the listener is registered for.
     */
    public abstract void onMouseEvent(MouseEvent mouseevent);
}
