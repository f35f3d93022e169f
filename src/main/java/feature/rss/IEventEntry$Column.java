package feature.rss;

/**
 * The part of a news row that an event is about.
 */
public enum IEventEntry$Column
{
	DATE, CONTENT
}
