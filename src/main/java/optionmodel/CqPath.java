package optionmodel;

/**
 * A model's contract path, "category/.../conid": its last part is the contract id.
 */
public class CqPath {

	private final int value;

	public CqPath(String path) {
		if (path == null) {
			throw new IllegalArgumentException("no path");
		}
		int slash = path.lastIndexOf('/');
		value = Integer.parseInt(path.substring(slash + 1).trim());
	}

	public int getValue() {
		return value;
	}
}
