package scanner.sidecar.vehicle;

import javax.swing.SpringLayout;

/**
 * The layout of the universe step's grid of labels and switches (the grid is made by
 * GridLayouts.makeGrid).
 */
class FilterPanelLayout extends SpringLayout {

	final InstrumentSelectorPanel owner;

	FilterPanelLayout(InstrumentSelectorPanel owner) {
		this.owner = owner;
	}
}
