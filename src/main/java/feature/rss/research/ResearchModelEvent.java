package feature.rss.research;

/**
 * A change of the research model.
 */
public class ResearchModelEvent {

  /** What changed. */
  public enum Type {
    PERMISSIONS_CHANGED,
    SOURCES_CHANGED,
    SELECTION_CHANGED
  }

  private ResearchModelEvent() {
  }
}
