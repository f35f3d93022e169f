/*
 * Forwards tape model changes to its TapeContext. The event type's ordinal is mapped through
 * TapeSwitchMaps.eventTypes, and only mapped value 1 starts the context's contract-update
 * handling.
 */
package feature.tape;

import veldaren.wintab.WintabCapabilities;
import veldaren.wintab.WintabCapabilitiesListener;

class ContractChangeListener
implements WintabCapabilitiesListener {
    final TapeContext tab;

    ContractChangeListener(TapeContext tapeContext) {
        this.tab = tapeContext;
    }

    @Override
    public void onChange(WintabCapabilities wintabCapabilities) {
        // Any capabilities object that is not a TapeModelEvent makes this cast throw
        // ClassCastException.
        TapeModelEvent tapeModelEvent = (TapeModelEvent)wintabCapabilities;
        switch (TapeSwitchMaps.eventTypes[tapeModelEvent.getType().ordinal()]) {
            case 1: {
                TapeContext.handleContractUpdate(this.tab);
                break;
            }
        }
    }
}
