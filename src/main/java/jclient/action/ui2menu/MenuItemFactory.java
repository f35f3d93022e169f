package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import feature.messages.MessageFactory;

import jclient.BulletinHolder;
import jclient.BulletinWindow;
import jclient.ClientApplication;
import jclient.action.ActionMenu;
import jclient.page.PageActions;

import jfa.FAListAction;

import pelbetec.HotkeyMgr;
import pelbetec.ShowHotkeyPopup;

import trader.common.MenuKey;
import trader.common.tag.DateTimeTags;
import trader.rebalance.InvestUsingTargetAllocationsDialog;
import trader.tab.TabModel;

/**
 * The items of the rebalance menu: the windows of an account and its models, and the hotkeys.
 * With isDefault an item whose page is a tab of the main window brings that tab up when no
 * window is registered for its page.
 */
public class MenuItemFactory {

	public static JMenuItem createFirstItem() {
		return ActionMenu.createItem(DateTimeTags.ACCOUNT, MenuKey.ACCOUNT.get(), PageActions.ACCOUNT, null);
	}

	public static JMenuItem createTradingItem(TabModel tabModel, boolean isDefault) {
		return ActionMenu.createItem(DateTimeTags.ORDER, MenuKey.ORDER.get(), PageActions.ORDER,
				isDefault && tabModel != null ? ActionMenu.tabAction(tabModel, DateTimeTags.ORDER) : null);
	}

	/** The model balance check, and with a cleared user's click nothing else. */
	public static JMenuItem createCheckItem(final boolean show) {
		return item("Check Model Balance", new Runnable() {
			public void run() {
				ClientApplication.getInstance().getFactories().getModelBalanceFactory().showPanel(null);
			}
		});
	}

	public static JMenuItem createHotkeyItem(HotkeyMgr hotkeys) {
		return ShowHotkeyPopup.FACTORY.createMenuItem(hotkeys);
	}

	public static JMenuItem createPositionsItem() {
		return ActionMenu.createItem(DateTimeTags.POSITION, MenuKey.POSITION.get(), PageActions.POSITION, null);
	}

	public static JMenuItem createTargetsItem() {
		return ActionMenu.createItem(DateTimeTags.REBALANCE, "rebalance", PageActions.REBALANCE, null);
	}

	/** Shows the server's bulletins and stops the toolbar's blinking. */
	public static JMenuItem createBulletinItem(final BulletinHolder bulletins, boolean show) {
		return item("Bulletins", new Runnable() {
			public void run() {
				BulletinHolder.stopBlinking(bulletins);
				BulletinWindow window = BulletinHolder.getWindow(bulletins);
				StringBuilder text = new StringBuilder();
				if (window != null) {
					for (Object b : window.getBulletins()) {
						text.append(b).append('\n');
					}
				}
				javax.swing.JOptionPane.showMessageDialog(ClientApplication.getMainFrame(),
						text.length() == 0 ? "No bulletins" : text.toString(), "Bulletins",
						javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}
		});
	}

	public static JMenuItem createTradingHotkeyItem(HotkeyMgr hotkeys) {
		return ShowHotkeyPopup.FACTORY.createMenuItem(hotkeys);
	}

	public static JMenuItem createLastItem() {
		return ActionMenu.createItem(DateTimeTags.TABLE, MenuKey.TABLE.get(), PageActions.TABLE, null);
	}

	public static JMenuItem createAllocateItem(TabModel tabModel) {
		return new JMenuItem(new FAListAction());
	}

	/** The prompt that invests in the models by their saved targets or by the positions. */
	public static JMenuItem createDialogItem(boolean show) {
		return item("Invest Using Targets...", new Runnable() {
			public void run() {
				// a remembered choice (the dialog's Remember) is not asked again
				if (MessageFactory.INVEST_USING_TARGETS.isEnabled()) {
					new InvestUsingTargetAllocationsDialog(ClientApplication.getMainFrame()).setVisible(true);
				}
			}
		});
	}

	public static JMenuItem createOptionsItem() {
		return item("Global Configuration", new Runnable() {
			public void run() {
				PageActions.GLOBAL_CONFIGURATION.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "options"));
			}
		});
	}

	public static JMenuItem createHotkeyListItem(HotkeyMgr hotkeys) {
		return ShowHotkeyPopup.FACTORY.createMenuItem(hotkeys);
	}

	/** The model balance check for an advanced user: the window of the rebalance actions' model check. */
	public static JMenuItem createAdvancedItem() {
		return createCheckItem(true);
	}

	private static JMenuItem item(String text, final Runnable run) {
		return new JMenuItem(new AbstractAction(text) {
			public void actionPerformed(ActionEvent e) {
				run.run();
			}
		});
	}
}
