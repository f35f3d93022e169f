package feature.tape.ui;

import veldaren.wintab.WinTabEvent;
import veldaren.wintab.WinTabListener;

/**
 * Passes each WinTab event on to the owning panel.
 */
class WintabEventListener implements WinTabListener {
    final TapeTimeSalesPanel owner;

    WintabEventListener(TapeTimeSalesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(WinTabEvent event) {
        TapeTimeSalesPanel.dispatchEvent(owner, event);
    }

}
