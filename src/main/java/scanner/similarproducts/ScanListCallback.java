package scanner.similarproducts;

/**
 * Receives the server's list of similar-products scans, or why it could not be had.
 */
public interface ScanListCallback {

	void onScanListLoaded(SimilarProductsScanList spList);

	void onScanListError(String errorMessage);
}
