package trader.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;

import jtoolbar.ToolbarControl;
import jtoolbar.ToolbarItem;

import trader.common.ActionContext;

/**
 * Makes the toolbar controls of action groups: a toggle button that runs the item it shows, with
 * an arrow that lists the group's items, or a drop down button that only lists them.
 */
public final class TradeRecord {

	private TradeRecord() {
	}

	public static ToolbarControl createToggleButton(ActionContext context, String title, ActionGroup group, boolean withMenu) {
		return new Control(group, null, context, title, true, withMenu);
	}

	public static ToolbarControl createDropDownButton(String title, ToolbarItem[] items, ActionGroup group) {
		return new Control(group, Arrays.asList(items), null, title, false, true);
	}

	static JPopupMenu createItemMenu(List items) {
		JPopupMenu menu = new JPopupMenu();
		for (Iterator i = items.iterator(); i.hasNext();) {
			menu.add(new JMenuItem((Action) i.next()));
		}
		return menu;
	}

	private static class Control implements ToolbarControl {

		private ActionGroup m_group;
		private List m_items;
		private AbstractButton m_toolbarButton;
		private AbstractButton m_menuButton;

		Control(ActionGroup group, List items, ActionContext context, String title, boolean toggle, boolean withMenu) {
			m_group = group;
			m_items = items;
			if (toggle) {
				m_toolbarButton = new JToggleButton();
				if (context != null) {
					m_toolbarButton.setIcon(context.getIcon());
				}
				if (m_toolbarButton.getIcon() == null) {
					m_toolbarButton.setText(title);
				}
				m_toolbarButton.setToolTipText(title);
				m_toolbarButton.setFocusable(false);
				m_toolbarButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						runShownItem(e);
					}
				});
			}
			if (withMenu) {
				m_menuButton = new JButton(toggle ? "\u25be" : title);
				m_menuButton.setToolTipText(title);
				m_menuButton.setFocusable(false);
				m_menuButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (m_menuButton != null && items() != null) {
							createItemMenu(items()).show(m_menuButton, 0, m_menuButton.getHeight());
						}
					}
				});
			}
		}

		private List items() {
			if (m_items != null) {
				return m_items;
			}
			return m_group == null ? null : m_group.getItems();
		}

		/** The item whose icon the button shows runs; the first one if none matches. */
		void runShownItem(ActionEvent e) {
			List items = items();
			if (items == null || items.isEmpty()) {
				return;
			}
			Icon shown = m_toolbarButton.getIcon();
			Action run = (Action) items.get(0);
			for (Iterator i = items.iterator(); i.hasNext();) {
				Action item = (Action) i.next();
				if (shown != null && shown == item.getValue(Action.SMALL_ICON)) {
					run = item;
					break;
				}
			}
			if (run.isEnabled()) {
				run.actionPerformed(e);
			}
		}

		public void setEnabled(boolean enabled) {
			if (m_toolbarButton != null) {
				m_toolbarButton.setEnabled(enabled);
			}
			if (m_menuButton != null) {
				m_menuButton.setEnabled(enabled);
			}
		}

		public AbstractButton getToolbarButton() {
			return m_toolbarButton;
		}

		public AbstractButton getMenuButton() {
			return m_menuButton;
		}

		public void destroy() {
			destroy(m_toolbarButton);
			destroy(m_menuButton);
			m_toolbarButton = null;
			m_menuButton = null;
			m_items = null;
			m_group = null;
		}

		private static void destroy(AbstractButton button) {
			if (button == null) {
				return;
			}
			ActionListener[] listeners = button.getActionListeners();
			for (int i = 0; i < listeners.length; i++) {
				button.removeActionListener(listeners[i]);
			}
			if (button.getParent() != null) {
				button.getParent().remove(button);
			}
		}
	}
}
