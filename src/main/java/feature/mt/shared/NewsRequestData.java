package feature.mt.shared;

import java.util.Properties;

/**
 * The parameters of one news request, with the auth status set when it is known.
 */
public class NewsRequestData implements NewsQuery {

    private final Properties params = new Properties();
    private volatile NewsAuthInfo authInfo = NewsAuthInfo.NONE;

    public NewsRequestData() {
    }

    public NewsRequestData(Properties params) {
        if (params != null) this.params.putAll(params);
    }

    /**
     * A null value removes the key.
     */
    public NewsRequestData set(String key, String value) {
        if (value == null) params.remove(key);
        else params.setProperty(key, value);
        return this;
    }

    public String get(String key) {
        return params.getProperty(key);
    }

    public Properties toProperties() {
        Properties copy = new Properties();
        copy.putAll(params);
        return copy;
    }

    public NewsAuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(NewsAuthInfo authInfo) {
        this.authInfo = authInfo == null ? NewsAuthInfo.NONE : authInfo;
    }

    public void setResultListener(ResultListener listener) {
        setAuthInfo(listener);
    }

    public String toString() {
        return getClass().getSimpleName() + params;
    }
}
