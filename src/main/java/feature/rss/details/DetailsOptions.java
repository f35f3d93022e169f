package feature.rss.details;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * How a loaded article is shown: the related topics found for its contracts.
 */
public class DetailsOptions {

    private final List relatedTopics = new ArrayList();

    public synchronized List getRelatedTopics() {
        return Collections.unmodifiableList(new ArrayList(relatedTopics));
    }

    synchronized void setRelatedTopics(List topics) {
        relatedTopics.clear();
        if (topics != null) {
            relatedTopics.addAll(topics);
        }
    }
}
