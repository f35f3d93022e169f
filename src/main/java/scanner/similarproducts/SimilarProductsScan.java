package scanner.similarproducts;

/**
 * A scan of products similar to one contract; it is shown by name in the scan lists.
 */
public class SimilarProductsScan {
	private final String name;

	public SimilarProductsScan(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
