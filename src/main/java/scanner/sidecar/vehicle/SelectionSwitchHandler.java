package scanner.sidecar.vehicle;

import veldaren.switchcomponent.SwitchItemList;
import veldaren.switchcomponent.SwitchListenerAdapter;

import jutils.ArString;

/**
 * Applies selection changes of the location switch to the template.
 */
class SelectionSwitchHandler extends SwitchListenerAdapter {
    final SwitchItemList selection;

    SelectionSwitchHandler(InstrumentSelectorPanel panel, SwitchItemList selection) {
        // Holds the panel whose location switch and template proxy receive every change.
        this.panel = panel;
        this.selection = selection;
    }

    /**
     * The second argument is the new selection; the first is not used.
     */
    @Override
    public void selectionChanged(ArString arstring, ArString arstring1) {
        // store the selection built from the switch items
        InstrumentSelectorPanel.getLocationSwitchOf(panel).setSelection(
                InstrumentSelectorPanel.buildSelection(panel, selection,
                        InstrumentSelectorPanel.getLocationSwitchOf(panel).getSelectedNames()));
        // pass the selected names on to the template
         panel.getTemplateProxy().updateExchanges(
                         InstrumentSelectorPanel.getLocationSwitchOf(panel).getSelectedNames());
         // Called after the exchanges update, with the switch's new selection.
         panel.getTemplateProxy().
                    updateRegions(arstring1);
    }

    final InstrumentSelectorPanel panel;
}
