package scanner.sidecar.vehicle;

import jutils.ArString;
import veldaren.switchcomponent.SwitchListenerAdapter;

/**
 * 下拉框选择的监听
 */
class FilterSelectionListener extends SwitchListenerAdapter {
	
	FilterSelectionListener(FilterSlideTransition owner) {
		this.owner = owner;
	}

	@Override
	public void onSelectionChanged(ArString oldSelection, ArString selections) {
		// An empty selection changes nothing.
		if (selections.size() <= 0) return;
		// Exchange switch is updated first because the location selection is derived from the
		// chosen exchanges.
		FilterSlideTransition.getExchangeSwitch(owner).setSelection(
				FilterSlideTransition.updateSelectionFor(owner, selections.stringAt(0)));
		FilterSlideTransition.getLocationSwitch(owner).setSelection(
				FilterSlideTransition.locationSelectionFor(owner, FilterSlideTransition.getExchangeSwitch(owner).getSelectedNames(), null));
		
		// Exchanges and locations are stored in the template as joined strings of the selected
		// names.
		owner.getTemplateProxy().setExchanges(FilterSlideTransition.getExchangeSwitch(owner).getSelectedNames().join());
		owner.getTemplateProxy().setLocations(FilterSlideTransition.getLocationSwitch(owner).getSelectedNames().join());
		owner.getTemplateProxy().setSelectedValue(selections.get(0));
		// Filter panel may not exist yet; the button state is set only when it does.
		if (FilterSlideTransition.getFilterPanel(owner) != null) {
			FilterSlideTransition.getFilterPanel(owner).setButtonEnabled(FilterSlideTransition.hasSic(owner));
		}
	}

	final FilterSlideTransition owner;
}
