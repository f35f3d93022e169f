package jalrorio;

import java.util.Vector;

/**
 * The leg ids of a combo in the order the server keys it by.
 */
public class ComboKey {
	private final Vector legIds;

	public ComboKey(Vector legIds) {
		this.legIds = legIds;
	}

	public Vector getLegIds() {
		return legIds;
	}

	public Vector getIds() {
		return legIds;
	}
}
