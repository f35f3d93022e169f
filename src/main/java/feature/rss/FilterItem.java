package feature.rss;

/**
 * One item of a news filter: a source or topic code.
 */
public class FilterItem
{
	private final String code;

	public FilterItem( final String code )
	{
		this.code = code;
	}

	public String getCode()
	{
		return code;
	}

	@Override
	public boolean equals( final Object o )
	{
		return o instanceof FilterItem && code != null && code.equals( ( (FilterItem) o ).code );
	}

	@Override
	public int hashCode()
	{
		return code == null ? 0 : code.hashCode();
	}

	@Override
	public String toString()
	{
		return code;
	}
}
