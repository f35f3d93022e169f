package obtator.jclient;

import java.awt.Component;

/**
 * A small window that belongs to a component of another window.
 */
public interface ItemWindow {

    /** The component the window belongs to, or null. */
    Component getAnchorComponent();
}
