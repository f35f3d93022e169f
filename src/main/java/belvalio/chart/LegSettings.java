package belvalio.chart;

/**
 * How a combo chart asks for its legs' data: until the user sets them, a graph's leg settings are
 * not initialized and the defaults take their place on the first leg refresh.
 */
public final class LegSettings {

	/** A graph's leg settings before any are set: legs refresh as they resolve. */
	public static final LegSettings UNSET = new LegSettings(false, true);

	private static final LegSettings DEFAULTS = new LegSettings(true, true);

	private final boolean initialized;
	private final RequestOptions requestOptions;

	public LegSettings(boolean initialized, boolean autoRefresh) {
		this.initialized = initialized;
		this.requestOptions = new RequestOptions(autoRefresh);
	}

	public boolean isInitialized() {
		return initialized;
	}

	public RequestOptions getRequestOptions() {
		return requestOptions;
	}

	public LegSettings getDefaults() {
		return DEFAULTS;
	}

	public static final class RequestOptions {

		private final boolean autoRefresh;

		RequestOptions(boolean autoRefresh) {
			this.autoRefresh = autoRefresh;
		}

		/** True when a leg's chart is refreshed as soon as its contract resolves. */
		public boolean isAutoRefresh() {
			return autoRefresh;
		}
	}
}
