package feature.mt.shared.reuters;

import feature.mt.shared.NewsRequestData;

/**
 * A request for the details (headline and body) of one story.
 */
public class ChainsQuery extends NewsRequestData {

    public ChainsQuery() {
    }

    public ChainsQuery(String storyId, String source, String language) {
        set("id", storyId);
        set("source", source);
        set("lang", language);
    }
}
