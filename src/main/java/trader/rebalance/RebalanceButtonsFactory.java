/*
 * Button bar for the rebalance window. It takes its hotkeys from the window when a window is set
 * and gives each new button a location at the origin.
 */
package trader.rebalance;

import java.awt.Point;

import trader.common.ButtonInfo;
import trader.common.buttons.ButtonBar;
import trader.common.tag.ColumnTag;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

class RebalanceButtonsFactory extends ButtonBar {

    final RebalanceWindow window;

    RebalanceButtonsFactory(RebalanceWindow window, TraderConfig config, ButtonsMgr mgr) {
        super(config, mgr);
        this.window = window;
    }

    @Override
    protected trader.common.hotkey.HotkeyHandler getHotkeyHandler() {
        // With no window the bar has no hotkey handler, and the call does not fail.
        return window == null ? null : window.getHotkeyHandler();
    }

    @Override
    protected ButtonInfo createButton(ColumnTag tag) {
        ButtonInfo result = super.createButton(tag);
        // new Point() is (0,0); this replaces whatever location the superclass gave the button.
        result.setLocation(new Point());
        return result;
    }
}
