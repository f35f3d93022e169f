package feature.mt.shared;

import java.util.Properties;

/**
 * A request for headlines or story text.
 */
public class NewsRequest extends NewsRequestData {

    public NewsRequest() {
    }

    public NewsRequest(Properties params) {
        super(params);
    }
}
