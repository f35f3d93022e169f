package trader.common;

/**
 * Names a feature of the program for the windows that show it.
 */
public class FeatureId {

	private final String name;

	public FeatureId(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
