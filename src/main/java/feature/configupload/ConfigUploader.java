package feature.configupload;

/** Whether the settings are uploaded to the configuration store (Amazon S3); off by default. */
public class ConfigUploader {
    private static final ConfigUploader instance = new ConfigUploader();
    private volatile boolean enabled;

    public static ConfigUploader getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
