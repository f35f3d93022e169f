package trader.rebalance;

import java.awt.Component;

import trader.common.tag.ColumnTag;

/**
 * The section of the rebalance window that shows its activity (the orders it made).
 */
class ActivityPanel extends RebalancePanel {

    ActivityPanel(RebalanceWindow window, ColumnTag tag, boolean primary, Component content) {
        super(window, tag, primary, content);
    }
}
