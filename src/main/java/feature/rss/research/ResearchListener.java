/*
 * ClientListener that only holds a reference to its research article panel and declares no methods
 * of its own.
 */
package feature.rss.research;

import jclient.ClientListener;

class ResearchListener implements ClientListener {
  final ResearchArticlePanel owner;

  ResearchListener(ResearchArticlePanel owner) {
    this.owner = owner;
  }
}
