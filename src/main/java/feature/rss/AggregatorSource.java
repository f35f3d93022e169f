package feature.rss;

/**
 * Which aggregator a document source reads: the news headlines or the research reports.
 */
public enum AggregatorSource
{
	NEWS,
	RESEARCH
}
