package feature.rss.newswire;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

/**
 * What a news source can deliver: headlines, or research.
 */
public enum SourceCapability {
	NEWS, RESEARCH;

	/** What a research page's sources deliver: research and no headlines. */
	public static final Collection RESEARCH_ONLY = Collections.unmodifiableSet(EnumSet.of(RESEARCH));

	/**
	 * What the sources of a kind of news page must deliver: 1 (research only) and 2 research, any
	 * other news.
	 */
	public static SourceCapability getCapabilityForMode(int supplierType) {
		return supplierType == 1 || supplierType == 2 ? RESEARCH : NEWS;
	}
}
