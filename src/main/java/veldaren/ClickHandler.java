package veldaren;

import java.awt.event.MouseEvent;

/**
 * Reacts to a click on a link or a field. A handler implements either method; the mouse event one
 * passes to clicked by default.
 */
public interface ClickHandler {

    default void onClick(MouseEvent event) {
        clicked();
    }

    default void clicked() {
    }
}
