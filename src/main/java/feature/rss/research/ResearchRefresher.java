/*
 * Task that refreshes its ResearchPanel; each panel keeps one instance and the listeners queue it
 * with invokeLater.
 */
package feature.rss.research;

class ResearchRefresher implements Runnable {
  final ResearchPanel owner;

  ResearchRefresher(ResearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    ResearchPanel.refresh(owner);
  }
}
