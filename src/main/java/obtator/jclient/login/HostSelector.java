package obtator.jclient.login;

import java.io.File;

/**
 * Finds the settings locations: the given folder, or with the "alternate" selector (system
 * property obtator.alternate=true) also its "alternate" subfolder first.
 */
public class HostSelector {
    public static final HostSelector DEFAULT = new HostSelector(false);
    public static final HostSelector ALTERNATE = new HostSelector(true);
    private final boolean alternate;

    private HostSelector(boolean alternate) {
        this.alternate = alternate;
    }

    public static boolean isActive() {
        return Boolean.getBoolean("obtator.alternate");
    }

    public LockOwnerFilter[] findHosts(String settingsDir) {
        LockOwnerFilter main = new LockOwnerFilter(settingsDir);
        if (!alternate)
            return new LockOwnerFilter[] { main };
        return new LockOwnerFilter[] { new LockOwnerFilter(new File(settingsDir, "alternate").getPath()), main };
    }
}
