package feature.mt.shared.reuters;

import java.util.Properties;

import feature.mt.shared.NewsRequest;

/**
 * A request for headlines (top, more or history).
 */
public class HeadlineQuery extends NewsRequest {

    public HeadlineQuery() {
    }

    public HeadlineQuery(Properties params) {
        super(params);
    }
}
