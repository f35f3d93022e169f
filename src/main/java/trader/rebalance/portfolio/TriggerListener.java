/*
 * Change callback that refreshes the rebalance panel each time it is triggered.
 */
package trader.rebalance.portfolio;

import trader.cm.ChangeCallback;

class TriggerListener implements ChangeCallback {
    final RebalancePanel panel;
    
    TriggerListener(RebalancePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onTrigger() {
        panel.refresh();
    }
}
