package torlerel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import trader.configuration.ConfigurationListener;

/**
 * Whether the tape's generic ticks are on, with the listeners told when that changes.
 */
public class TorleRelSettings {

    private static boolean enabled;

    private final List listeners = new CopyOnWriteArrayList();

    public static boolean isEnabled() {
        return enabled;
    }

    public void addListener(ConfigurationListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(ConfigurationListener listener) {
        listeners.remove(listener);
    }
}
