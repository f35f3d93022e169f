package solleza.settings;

/**
 * Which tape of a contract's trades a query reads: the primary exchange's, or the secondary one.
 */
public class TapeCategory {
	private final String name;

	TapeCategory(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
