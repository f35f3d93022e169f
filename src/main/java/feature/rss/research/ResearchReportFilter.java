package feature.rss.research;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import feature.rss.NewsArticle;
import feature.rss.newswire.NewsSource;

/**
 * Which research reports a list shows: all of them, or those of one research source.
 */
public class ResearchReportFilter {

  public static final ResearchReportFilter ALL = new ResearchReportFilter(null);

  private final NewsSource source;

  public ResearchReportFilter(NewsSource source) {
    this.source = source;
  }

  public static boolean isAll(ResearchReportFilter filter) {
    return filter == null || filter.source == null;
  }

  public NewsSource getSource() {
    return source;
  }

  public boolean accepts(NewsArticle article) {
    return source == null || (article.getSource() != null && source.getCode().equals(article.getSource().getCode()));
  }

  /** The filter for all reports, then one per source. */
  public static List forSources(List sources) {
    List filters = new ArrayList();
    filters.add(ALL);
    for (Iterator it = sources.iterator(); it.hasNext();) {
      filters.add(new ResearchReportFilter((NewsSource) it.next()));
    }
    return filters;
  }

  @Override
  public String toString() {
    return source == null ? "All" : source.getLabel();
  }
}
