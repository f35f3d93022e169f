package feature.rss;

import java.text.SimpleDateFormat;

/**
 * Tooltips of the news list's time cell.
 */
public class HealthReport
{
	/**
	 * The article's full publish time and its source.
	 */
	public static String buildTooltip( final NewsArticle article )
	{
		final String time = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( article.getPublishDate() );
		return article.getSource() == null ? time : time + " " + article.getSource().getLabel();
	}
}
