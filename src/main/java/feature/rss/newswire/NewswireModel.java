package feature.rss.newswire;

/**
 * The source of newswire events.
 */
public interface NewswireModel
{
}
