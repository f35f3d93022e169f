/*
 * Listens for changes in the tab's model. It refreshes the tab's header when a tape update reports
 * a contract change. Other update types are ignored.
 */
package feature.pricehistory;

import feature.tape.TapeEvent;
import feature.tape.TapeUpdate;

import veldaren.wintab.WintabCapabilities;
import veldaren.wintab.WintabCapabilitiesListener;

class ContractEventHandler implements WintabCapabilitiesListener {
    final PriceHistoryTab window;

    ContractEventHandler(PriceHistoryTab tab) {
        window = tab;
    }

    @Override
    public void onChange(WintabCapabilities wintabCapabilities) {
        // Every capabilities object passed here is assumed to be a TapeUpdate; any other type
        // would throw a ClassCastException.
        TapeUpdate tapeEvent = (TapeUpdate)wintabCapabilities;
        TapeEvent.Type type = tapeEvent.getType();
        switch (type) {
            case CONTRACT:
            case RENDERED_CONTRACT:
                // Both contract types lead to the same refresh of the header dialog, whose title
                // is built from the tape's current contract.
                PriceHistoryTab.refreshTab(window);
                break;
        }
    }
}
