package feature.rss.details;

import java.util.Collection;

/**
 * Collects the status texts a holder sends while its details window is being found, so the
 * window can show them afterwards.
 */
class TimedSampleList implements DetailsCallback {

    final NewsreadWindowManager manager;
    final Collection entries;

    TimedSampleList(NewsreadWindowManager manager, Collection entries) {
        this.manager = manager;
        this.entries = entries;
    }

    @Override
    public void onText(String text) {
        synchronized (entries) {
            entries.add(new NewsEntry(System.currentTimeMillis(), manager, text));
        }
    }
}
