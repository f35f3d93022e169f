package feature.rss.newswire;

/**
 * A news page's choice of sources.
 */
public interface NewsContractsSupplier {

	/**
	 * One source, several sources, or only the listed source codes.
	 */
	enum Mode {
		SINGLE, MULTI, FILTERED
	}
}
