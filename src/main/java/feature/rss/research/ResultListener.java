package feature.rss.research;

import java.util.Collection;

/**
 * Receives the research reports that a request found.
 */
interface ResultListener {

  void onResults(Collection records);
}
