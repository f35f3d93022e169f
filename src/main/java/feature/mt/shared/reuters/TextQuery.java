package feature.mt.shared.reuters;

import java.util.Properties;

import feature.mt.shared.NewsRequest;

/**
 * A request for the text of a story.
 */
public class TextQuery extends NewsRequest {

    public TextQuery() {
    }

    public TextQuery(Properties params) {
        super(params);
    }
}
