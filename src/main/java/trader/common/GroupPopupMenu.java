package trader.common;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import belvalio.WindowGroup;

import jclient.ClientApplication;

import trader.common.tag.ColumnTag;

/**
 * The menu that puts a window into a window group: one item per group (the window's own is
 * checked) and a settings item; a chosen group is recorded for the window, and a component that
 * holds the window's content gets it as its "windowGroup" client property.
 */
public class GroupPopupMenu {

	private final JPopupMenu menu = new JPopupMenu();
	private final Container store;
	private WindowGroup initial;
	private final ColumnTag settingsLabel;

	public GroupPopupMenu(Container store, WindowGroup group, ColumnTag persistent) {
		this.store = store;
		this.initial = group == null ? WindowGroup.GROUP_NONE : group;
		this.settingsLabel = persistent;
	}

	public JPopupMenu getMenu() {
		return menu;
	}

	/** The window's group: the one recorded for it, else the one last chosen here or it started with. */
	public WindowGroup getGroup() {
		WindowGroup group = store == null ? null : WindowGroup.forOwner(store);
		return group == null || group == WindowGroup.GROUP_NONE ? initial : group;
	}

	protected JMenuItem createGroupItem(final WindowGroup group) {
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(group.toString(), group == getGroup());
		item.addActionListener(e -> {
			WindowGroup.assign(store, group);
			initial = group;
			if (store instanceof javax.swing.JComponent) {
				((javax.swing.JComponent) store).putClientProperty("windowGroup", group);
			}
		});
		return item;
	}

	/** Opens the settings window. */
	protected JMenuItem createSettingsItem() {
		JMenuItem item = new JMenuItem(settingsLabel == null ? "Settings..." : settingsLabel.text());
		item.addActionListener(e -> feature.configure.data_holders.GlobalConfigDialog.open(ClientApplication.getInstance()));
		return item;
	}

	/** Shows the menu at x, y of the component. */
	public void populateMenu(Component c, int x, int y) {
		menu.show(c, x, y);
	}
}
