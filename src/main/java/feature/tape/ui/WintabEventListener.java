/*
 * Wintab listener that passes each event it receives to TapeTimeSalesPanel.dispatchEvent together
 * with the owning panel.
 */
package feature.tape.ui;

import veldaren.wintab.WintabEvent;
import veldaren.wintab.WintabListener;

class WintabEventListener implements WintabListener {
    final TapeTimeSalesPanel owner;

    WintabEventListener(TapeTimeSalesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void handleEvent(WintabEvent event) {
        TapeTimeSalesPanel.dispatchEvent(owner, event);
    }

}
