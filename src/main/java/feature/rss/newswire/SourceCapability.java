package feature.rss.newswire;

/**
 * What a news source can deliver: headlines, research, or research only.
 */
public enum SourceCapability {
	NEWS, RESEARCH, RESEARCH_ONLY
}
