package feature.fx;

public class PriceDisplayConfig {
	private final Section section;

	public PriceDisplayConfig() {
		this(null);
	}

	/** The configuration of the key, shown in the settings section named by the key. */
	public PriceDisplayConfig(Object key) {
		section = new Section(key);
	}

	public Section getSection() {
		return section;
	}
}
