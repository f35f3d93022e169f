package feature.rss.newswire;

/**
 * Where a news item comes from: a news source of the session, or a newswire story that carries
 * its own text.
 */
public interface NewswireSource
{
	/** The newswire of a news symbol that names none. */
	NewswireSource DEFAULT = () -> "DEFAULT";

	String getName();
}
