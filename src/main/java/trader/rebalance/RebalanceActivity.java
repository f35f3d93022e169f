/*
 * Describes the order activity of the rebalance window. Orders use standard entry and a
 * non-modifiable preset with REBALANCE origin, and they can be transmitted or cancelled but not
 * edited. The config and hotkeys come from the profile, and no account source is given.
 */
package trader.rebalance;

import jalrotor.AccountSource;

import talrenex.ExecutionContext;
import talrenex.OriginExecutionContext;

import trader.common.activity.ActivitySpec;
import trader.common.hotkey.HotkeyHandler;
import trader.common.order.OrderEntryMode;
import trader.common.order.OrderPreset;
import trader.configuration.data.TraderConfig;
import trader.order.OrderOrigin;

class RebalanceActivity extends ActivitySpec {

    /**
     * Created during field initialisation with this activity as owner and a null target.
     */
    trader.common.order.BasicOrderPreset order = new RebalanceOrder(this, OrderOrigin.REBALANCE, null);

    final RebalanceProfile controller;

    private RebalanceActivity(RebalanceProfile controller) {
        this.controller = controller;
    }

    @Override
    public OrderEntryMode getEntryMode() {
        return OrderEntryMode.STANDARD;
    }

    @Override
    public OrderPreset getOrderPreset() {
        return order;
    }

    @Override
    public TraderConfig getConfig() {
        return controller.getConfig();
    }

    @Override
    public ExecutionContext getExecutionContext() {
        // Each call makes a new context.
        return new OriginExecutionContext(OrderOrigin.REBALANCE);
    }

    @Override
    public AccountSource getAccountSource() {
        return null;
    }

    @Override
    public HotkeyHandler getHotkeyHandler() {
        return controller.getHotkeyContext();
    }

    @Override
    public boolean allowsEditing() {
        return false;
    }

    @Override
    public boolean allowsTransmit() {
        return true;
    }

    @Override
    public boolean allowsCancel() {
        return true;
    }

    /**
     * Package-visible constructor used by RebalanceProfile.createActivity, which passes null for
     * the marker.
     */
    RebalanceActivity(RebalanceProfile controller, EmptyMarker marker) {
        this(controller);
    }
}
