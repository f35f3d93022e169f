/*
 * Activity configuration for the rollover options page. It gives the activity manager the page's
 * order matcher, order activity, position filter and hotkeys, along with the options config from
 * the client configuration. It reports a standard activity kind and shows orders and positions but
 * not trades.
 */
package feature.optionhedger.rollover;

import jalrotor.PositionFilter;

import talrenex.OrderMatcher;

import trader.common.activity.ActivityConfig;
import trader.common.hotkey.HotkeyHandler;
import trader.common.order.ActivityKind;
import trader.common.order.OrderActivity;
import trader.configuration.data.TraderConfig;

class RolloverActivityConfig extends ActivityConfig {

	final RolloverOptionsPage page;

	RolloverActivityConfig(RolloverOptionsPage page) {
		this.page = page;
	}

	@Override
	public ActivityKind getActivityKind() {
		return ActivityKind.STANDARD;
	}

	/**
	 * The config is looked up through the page class on each call rather than stored, so it
	 * follows the client's current configuration.
	 */
	public RolloverOptionsConfig getOptionsConfig() {
		return RolloverOptionsPage.getConfig();
	}

	@Override
	public OrderMatcher getOrderMatcher() {
		return RolloverOptionsPage.getOrderMatcherOf(page);
	}

	@Override
	public OrderActivity getOrderActivity() {
		return RolloverOptionsPage.getOrderActivityOf(page);
	}

	@Override
	public TraderConfig getTraderConfig() {
	     // The trader config is whatever getOptionsConfig returns.
	     return getOptionsConfig();
	}


	@Override
	public PositionFilter getPositionFilter() {
		return RolloverOptionsPage.getOrderFilterOf(page);
	}

	@Override
	public boolean showsOrders() {
		return true;
	}

	@Override
	public boolean showsTrades() {
		return false;
	}

	@Override
	public HotkeyHandler getHotkeys() {
		return RolloverOptionsPage.getHotkeysOf(page);
	}

	@Override
	public boolean showsPositions() {
		return true;
	}
}
