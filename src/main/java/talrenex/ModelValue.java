package talrenex;

import investment.analysis.Position2;

/**
 * One model's holding of a contract, as a version of its path: the model's key, the contract's
 * path, the side (multiplier 49 is a buy), the quantity, and for a quick model the position whose
 * market value it counts. The contract id taken from the path is set as its index.
 */
public class ModelValue {

	private final String key;
	private final String path;
	private final int version;
	private final int multiplier;
	private final double quantity;
	private final boolean quick;
	private final Position2 position;
	private int index;

	public ModelValue(String key, String path, int version, int multiplier, double quantity, boolean quick, Position2 position) {
		this.key = key;
		this.path = path;
		this.version = version;
		this.multiplier = multiplier;
		this.quantity = quantity;
		this.quick = quick;
		this.position = position;
	}

	public String getKey() {
		return key;
	}

	public String getPath() {
		return path;
	}

	public int getVersion() {
		return version;
	}

	public int getMultiplier() {
		return multiplier;
	}

	public double getQuantity() {
		return quantity;
	}

	public boolean isQuick() {
		return quick;
	}

	public Position2 getPosition() {
		return position;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/** The contract id the model holds (set from its path). */
	public int getType() {
		return index;
	}
}
