package feature.configure.plugins.generic;

import feature.configure.ConfigureException;

import java.util.Observable;

/**
 * The settings plugin of one window's settings: once changed, activating it tells the windows
 * that watch the settings to apply them.
 */
public class GenericPlugin implements feature.configure.Plugin {

    private final String key;
    private final Observable notifier;
    private boolean changed;

    public GenericPlugin(String key, Observable notifier) {
        this.key = key;
        this.notifier = notifier;
    }

    public String getKey() {
        return key;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Applies the settings: with force, or once they changed, the watchers hear of them and the
     * plugin counts as unchanged again.
     */
    public void activate(boolean force) throws ConfigureException {
        if (!force && !changed) {
            return;
        }
        if (notifier == null) {
            throw new ConfigureException("No settings for " + key);
        }
        changed = false;
        if (notifier instanceof jhmds.settings.TimeSalesConfig.Notifier) {
            ((jhmds.settings.TimeSalesConfig.Notifier) notifier).fireChanged();
        } else {
            notifier.notifyObservers(key);
        }
    }
}
