package trader.common.activity;

import jalrotor.AccountSource;

import talrenex.ExecutionContext;

import trader.common.hotkey.HotkeyHandler;
import trader.common.order.OrderEntryMode;
import trader.common.order.OrderPreset;
import trader.configuration.data.TraderConfig;

/**
 * What an activity is: how its orders are entered and made, its settings, and what the user may
 * do with its orders.
 */
public abstract class ActivitySpec {

	public abstract OrderEntryMode getEntryMode();

	public abstract OrderPreset getOrderPreset();

	public abstract TraderConfig getConfig();

	public abstract ExecutionContext getExecutionContext();

	public abstract AccountSource getAccountSource();

	public abstract HotkeyHandler getHotkeyHandler();

	public abstract boolean allowsEditing();

	public abstract boolean allowsTransmit();

	public abstract boolean allowsCancel();
}
