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
	private feature.rss.newswire.NewsSource source;
	private String title = "";
	private String text = "";
	private java.util.Date time;
	private javax.swing.Action action;
	private String link;
	private feature.rss.newswire.NewsArticle article;

	public Headline( final String articleId, final int flags, final long expiryMillis )
	{
		this.articleId = articleId;
		this.flags = flags;
		this.expiryMillis = expiryMillis;
	}

	/**
	 * A headline of a news source; its time is also when a temporary one expires.
	 */
	public Headline( final String articleId, final String title, final String tags, final String text,
			final java.util.Date time, final long timeMillis, final int flags, final feature.rss.newswire.NewsSource source )
	{
		this( articleId, flags, timeMillis );
		this.source = source;
		this.title = title == null ? "" : title;
		this.text = text == null ? "" : text;
		this.time = time;
	}

	/**
	 * A headline that comes with its article: its link and the article's text.
	 */
	public Headline( final String articleId, final String title, final String text, final String link,
			final java.util.Date time, final feature.rss.newswire.NewsArticle article )
	{
		this( articleId, 0, 0L );
		this.title = title == null ? "" : title;
		this.text = text == null ? "" : text;
		this.link = link;
		this.time = time;
		this.article = article;
	}

	public String getLink()
	{
		return link;
	}

	public feature.rss.newswire.NewsArticle getArticle()
	{
		return article;
	}

	public String getTitle()
	{
		return title;
	}

	public String getText()
	{
		return text;
	}

	public java.util.Date getTime()
	{
		return time;
	}

	/**
	 * A research headline is taken when it has an id and names at least one contract.
	 */
	public static boolean isAccepted( final feature.mt.shared.reuters.ResearchView research )
	{
		return research.getId() != null && research.getId().length() > 0
				&& research.getContractIds() != null && research.getContractIds().length > 0;
	}

	public feature.rss.newswire.NewsSource getSource()
	{
		return source;
	}

	public void setAction( final javax.swing.Action action )
	{
		this.action = action;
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
		return title.length() > 0 ? title : "Headline[" + articleId + "]";
	}
}
