/*
 * Order preset owned by a RebalanceActivity; isModifiable always answers false for it.
 */
package trader.rebalance;

import trader.common.OrderTarget;
import trader.common.order.BasicOrderPreset;
import trader.order.OrderOrigin;

class RebalanceOrder extends BasicOrderPreset {

    final RebalanceActivity owner;

    RebalanceOrder(RebalanceActivity owner, OrderOrigin type, OrderTarget target) {
        super(type, target);
        this.owner = owner;
    }

    @Override
    public boolean isModifiable() {
        return false;
    }
}
