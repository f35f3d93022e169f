package feature.rss.newswire;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The rows of a newswire page with the offset of its selection counted from the end of the list.
 */
class NewsItems extends ArrayList
{
	private final int offset;

	NewsItems( Collection rows, int offset )
	{
		super( rows );
		this.offset = offset;
	}

	int getOffset()
	{
		return( offset );
	}
}
