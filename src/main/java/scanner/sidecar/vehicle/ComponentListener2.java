package scanner.sidecar.vehicle;

import java.awt.Component;

public interface ComponentListener2 {

    /**
     * Told that the component changed (an editor got the focus).
     */
    void componentUpdated(Component component);
}
