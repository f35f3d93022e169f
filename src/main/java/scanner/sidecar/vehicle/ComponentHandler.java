package scanner.sidecar.vehicle;

import java.awt.Component;

/**
 * This is handler for component in UI.
 */
public interface ComponentHandler {

    /**
     * Reports whether this handler is meant for the given component.
     */
    boolean accepts(Component component);

    void handle(Component component);
}
