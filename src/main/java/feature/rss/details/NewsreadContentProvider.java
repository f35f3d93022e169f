package feature.rss.details;

/**
 * What a news window reads of the article it shows.
 */
public interface NewsreadContentProvider {

    String getEventId();

    String getTitle();

    String getSource();

    String getLink();

    boolean hasNextPage();

    boolean hasPreviousPage();
}
