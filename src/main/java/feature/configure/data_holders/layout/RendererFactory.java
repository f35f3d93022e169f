package feature.configure.data_holders.layout;

import javax.swing.ListCellRenderer;

/**
 * Makes the renderers of the layout settings' lists.
 */
class RendererFactory {
	/** Scans with a layout of their own show faded. */
	ListCellRenderer createScanListRenderer() {
		return new ScanListCellRenderer(this);
	}
}
