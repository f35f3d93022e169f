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

    /** The related topics, one after another. */
    public synchronized String getText() {
        StringBuilder sb = new StringBuilder();
        for (Object topic : relatedTopics) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(topic);
        }
        return sb.toString();
    }

    synchronized void setRelatedTopics(List topics) {
        relatedTopics.clear();
        if (topics != null) {
            relatedTopics.addAll(topics);
        }
    }
}
