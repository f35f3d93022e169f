package trader.rebalance;

import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
 * The button row of the rebalance window.
 */
class RebalanceButtonPanel extends RebalanceButtonsFactory {

    RebalanceButtonPanel(RebalanceWindow window, TraderConfig config, ButtonsMgr mgr) {
        super(window, config, mgr);
    }
}
