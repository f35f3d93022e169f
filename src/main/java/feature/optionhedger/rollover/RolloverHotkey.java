/*
 * Hotkey handler for rollover order activity on the rollover options page. Its columns and hotkey
 * manager come from the client's rollover options config, and its owner frame comes from the page.
 * Its default action runs the default action of the page's activity manager.
 */
package feature.optionhedger.rollover;

import javax.swing.JFrame;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderActivityType;

class RolloverHotkey extends HotkeyHandler {

	final RolloverOptionsPage page;

	public RolloverHotkey(RolloverOptionsPage page) {
		super(RolloverOptionsPage.getClient(), OrderActivityType.ROLLOVER);
		this.page = page;
	}

	@Override
	public Context getParentContext() {
		// The parent context is unknown, while its own context is ROLLOVER_OPTIONS, the same
		// context the page gives its selection handler.
		return Context.UNKNOWN;
	}

	@Override
	public Columns getHotkeyColumns() {
		return RolloverOptionsPage.getConfig().getColumns();
	}

	@Override
	public void performDefaultAction() {
		page.getActivityManager().runDefaultAction();
	}

	@Override
	public HotkeyMgr getManager() {
		return getApplication().getConfiguration().getPageConfigs().getRolloverOptionsConfig().getHotkeyMgr();
	}

	@Override
	public JFrame getOwnerFrame() {
		return page.getFrame();
	}

	@Override
	public Context getContext() {
		return Context.ROLLOVER_OPTIONS;
	}
}
