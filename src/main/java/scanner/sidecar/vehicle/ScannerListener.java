/*
 * Callback that receives a RefreshEvent through onTemplateChanged.
 */
package scanner.sidecar.vehicle;

public interface ScannerListener {

	void onTemplateChanged(RefreshEvent evt);
}
