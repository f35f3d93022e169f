package scanner.similarproducts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The similar-products scans the server offers, in its order.
 */
public class SimilarProductsScanList {
	private final List<SimilarProductsScan> scans = new ArrayList<SimilarProductsScan>();

	public void add(SimilarProductsScan scan) {
		scans.add(scan);
	}

	public List<SimilarProductsScan> getScans() {
		return Collections.unmodifiableList(scans);
	}

	/** The scan of that name, or null. */
	public SimilarProductsScan find(String name) {
		for (SimilarProductsScan scan : scans)
			if (scan.getName().equals(name))
				return scan;
		return null;
	}
}
