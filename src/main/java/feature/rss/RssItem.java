package feature.rss;

/**
 * An item of a news feed that a news window can show: its id and title.
 */
public interface RssItem
{
	String getId();

	String getTitle();

	/** False when the title holds HTML. */
	boolean isPlainText();

	boolean isHot();
}
