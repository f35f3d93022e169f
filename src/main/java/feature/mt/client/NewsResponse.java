package feature.mt.client;

import java.util.Properties;

/**
 * The parameters of a news request once they are built, ready to be sent.
 */
public class NewsResponse {

    private final Properties properties;

    public NewsResponse(Properties properties) {
        this.properties = properties;
    }

    public Properties getProperties() {
        return properties;
    }

    public String toString() {
        return "NewsResponse" + properties;
    }
}
