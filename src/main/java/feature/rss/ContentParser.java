package feature.rss;

import javax.swing.text.Document;

import feature.rss.details.NewsreadContentHolder;

/**
 * Reads what an article's HTML says of the article: a title in its head replaces the holder's
 * title.
 */
public class ContentParser
{
	public static void parse( final Document document, final NewsreadContentHolder holder )
	{
		final Object title = document.getProperty( Document.TitleProperty );
		if ( title != null && title.toString().trim().length() > 0 )
		{
			holder.setTitle( title.toString().trim() );
		}
	}
}
