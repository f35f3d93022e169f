/*
 * Keeps the filter bar's price editor on the tape source's current contract. It acts only when a
 * capabilities change is a TapeEvent whose type maps to 1 in PriceFilterSwitchMap.eventTypes.
 * Other objects and other event types are ignored, as is a missing editor when flag is false.
 */
package feature.tape.search;

import feature.tape.TapeEvent;

import javax.swing.JComponent;

import veldaren.wintab.WintabCapabilities;
import veldaren.wintab.WintabCapabilitiesListener;

class WintabEventListener implements WintabCapabilitiesListener {
    final TapeFilterBar tape;

    WintabEventListener(TapeFilterBar tape) {
        this.tape = tape;
    }

    public void onChange(WintabCapabilities capabilities) {
        boolean flag = TapeFilterBar.flag;
        // Non-TapeEvent changes return before the type lookup, which needs the cast to TapeEvent.
        int eventType = capabilities instanceof TapeEvent ? 1 : 0;

        if (!flag) {
            if (eventType == 0) {
                return;
            }

            eventType = PriceFilterSwitchMap.eventTypes[((TapeEvent) capabilities).getType().ordinal()];
        }

        switch (eventType) {
            case 1:
                JComponent component = TapeFilterBar.getEditor(this.tape);

                if (!flag) {
                    if (component == null) {
                        break;
                    }

                    component = TapeFilterBar.getEditorToUpdate(this.tape);
                }

                ((PriceRangeEditor) component).setContract(TapeFilterBar.getTapeSource(this.tape).getContract());
                break;
            default:
                break;
        }
    }
}
