package scanner.sidecar.vehicle;

import java.awt.Component;

public interface ComponentListener2 {

    /**
     * Receives the component to select.
     */
    void select(Component component);
}
