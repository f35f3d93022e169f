package feature.rss.newswire;

/**
 * What a news source can deliver: headlines, research, or research only.
 */
public enum SourceCapability {
	NEWS, RESEARCH, RESEARCH_ONLY;

	/**
	 * What the sources of a kind of news page must deliver: 1 research only, 2 research, any other
	 * news.
	 */
	public static SourceCapability getCapabilityForMode(int supplierType) {
		return supplierType == 1 ? RESEARCH_ONLY : supplierType == 2 ? RESEARCH : NEWS;
	}
}
