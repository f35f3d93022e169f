package feature.rss.research;

import java.util.ArrayList;
import java.util.List;

import jclient.RecordElement;
import jclient.record.RecordSource;

/**
 * Holds the records the item binds to the article panel.
 */
class ArticleRecordListener implements RecordSource {
    final ResearchArticlePanel owner;
    private final List records = new ArrayList();

    ArticleRecordListener(ResearchArticlePanel owner) {
        this.owner = owner;
    }

    public synchronized List getRecords() {
        return new ArrayList(records);
    }

    public synchronized void bind(RecordElement record) {
        if (!records.contains(record)) {
            records.add(record);
        }
    }
}
