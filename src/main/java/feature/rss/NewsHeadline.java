package feature.rss;

import java.util.Date;

/**
 * What a news headline tells of its article besides the title: its kind and when it was
 * published.
 */
public interface NewsHeadline
{
	boolean isHot();

	boolean isAlert();

	boolean isResearch();

	boolean isTemporary();

	Date getPublishDate();
}
