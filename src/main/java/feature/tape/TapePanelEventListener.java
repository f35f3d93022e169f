package feature.tape;

import veldaren.wintab.WintabEvent;

/**
 * Passes the tape's events to its panel.
 */
class TapePanelEventListener extends WintabListener {

    final TapePanel panel;

    TapePanelEventListener(TapePanel panel) {
        super(null);
        this.panel = panel;
    }

    @Override
    public void onWintabEvent(WintabEvent event) {
        TapePanel.dispatchTapeEvent(panel, event);
    }
}
