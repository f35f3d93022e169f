package obtator.jclient.login;

import obtator.belvalio.Settings;

/**
 * What the start decided about the connection: the settings folder and its settings, the
 * settings locations, the server's web address, the region, the logging flags.
 */
public class ConnectionSettings {
    private String settingsDir;
    private Settings settings = new Settings();
    private LockOwnerFilter[] hosts = new LockOwnerFilter[0];
    private String serverUrl;
    private String region;
    private boolean endpointDisabled;

    public void setSettingsDir(String dir) {
        settingsDir = dir;
    }

    public String getSettingsDir() {
        return settingsDir;
    }

    public void loadSettings(String dir) {
        settings = Settings.load(dir);
    }

    public Settings getSettings() {
        return settings;
    }

    public void setHosts(LockOwnerFilter[] hosts) {
        this.hosts = hosts;
    }

    public LockOwnerFilter[] getHosts() {
        return hosts;
    }

    public void setServerUrl(String url) {
        serverUrl = url;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setEndpointDisabled(boolean disabled) {
        endpointDisabled = disabled;
    }

    public boolean isEndpointDisabled() {
        return endpointDisabled;
    }

    /** The host of the settings ([Communication] Peer) wins over the start option unless locked. */
    public boolean isHostLocked() {
        return settings.getBoolean("Communication", "LockHost", false);
    }

    public boolean isInternal() {
        return settings.getBoolean("Communication", "internal", false);
    }

    public boolean isDebug() {
        return settings.getBoolean("Communication", "debug", false);
    }

    public boolean isHmdsDebug() {
        return settings.getBoolean("Communication", "hmdsDebug", false);
    }

    public boolean isAdMode() {
        return settings.getBoolean("Communication", "Admode", false);
    }

    public boolean isUseCMPositionTracking() {
        return settings.getBoolean("Communication", "useCMPositionTracking", false);
    }

    public boolean isLogPositionDetails() {
        return settings.getBoolean("Communication", "logPositionDetails", false);
    }
}
