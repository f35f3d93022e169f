package feature.rss;

/**
 * One news headline: its article id, its kind (a flag set) and, for temporary headlines, when it
 * expires.
 */
public class Headline
{
	public static final int FLAG_PDF = 1;
	public static final int FLAG_TEMPORARY = 2;

	private final String articleId;
	private final int flags;
	private final long expiryMillis;

	public Headline( final String articleId, final int flags, final long expiryMillis )
	{
		this.articleId = articleId;
		this.flags = flags;
		this.expiryMillis = expiryMillis;
	}

	public String getArticleId()
	{
		return articleId;
	}

	public boolean isPdf()
	{
		return ( flags & FLAG_PDF ) != 0;
	}

	public boolean isTemporary()
	{
		return ( flags & FLAG_TEMPORARY ) != 0;
	}

	public boolean hasExpiry()
	{
		return expiryMillis > 0L;
	}

	public long getExpiryMillis()
	{
		return expiryMillis;
	}

	@Override
	public String toString()
	{
		return "Headline[" + articleId + "]";
	}
}
