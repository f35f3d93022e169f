/*
 * Applies a newly selected product to the instrument selector's other switches and to its template
 * proxy.
 */
package scanner.sidecar.vehicle;

import jutils.ArString;
import veldaren.switchcomponent.SwitchListenerAdapter;

/**
 * 下拉框选择的监听
 */
class FilterSelectionListener extends SwitchListenerAdapter {
	
	FilterSelectionListener(InstrumentSelectorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onSelectionChanged(ArString oldSelection, ArString selections) {
		// An empty selection is ignored, and only the first selected item is used.
		if (selections.size() <= 0) return;
		InstrumentSelectorPanel.getExchangeSwitch(owner).setSelection(
				InstrumentSelectorPanel.updateSelectionFor(owner, selections.stringAt(0)));
		// Runs after the exchange switch is updated, because the location choices are built from
		// that switch's item source.
		InstrumentSelectorPanel.getLocationSwitch(owner).setSelection(
				InstrumentSelectorPanel.locationSelectionFor(owner, InstrumentSelectorPanel.getExchangeSwitch(owner).getItemSource(), null));
		
		// The proxy gets the final selections of both switches first, then the product.
		owner.getTemplateProxy().setRegions(InstrumentSelectorPanel.getExchangeSwitch(owner).getSelectedNames());
		owner.getTemplateProxy().setExchanges(InstrumentSelectorPanel.getLocationSwitch(owner).getSelectedNames());
		owner.getTemplateProxy().setProduct(selections.get(0));
		// The filter button is enabled only when hasSic is true, and only if a filter panel
		// exists.
		if (InstrumentSelectorPanel.getFilterPanel(owner) != null) {
			InstrumentSelectorPanel.getFilterPanel(owner).setButtonEnabled(InstrumentSelectorPanel.hasSic(owner));
		}
	}

	final InstrumentSelectorPanel owner;
}
