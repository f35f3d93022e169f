package trader.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import belvalio.WindowGroup;
import feature.group.GroupWindow;
import trader.common.tag.ColumnTag;

/**
 * The colour button of a window's link group: a click opens the list of group colours, and the
 * chosen group is passed to the change listeners.
 */
public class GroupLink extends JButton implements ActionListener {

	private static final Color[] COLORS = {
		null, null,
		new Color(220, 60, 60), new Color(60, 160, 60), new Color(60, 110, 220), new Color(230, 160, 40),
		new Color(160, 80, 200), new Color(40, 180, 190), new Color(220, 110, 180)
	};

	private final EventListenerList m_listeners = new EventListenerList();
	private final GroupWindow m_window;
	private WindowGroup m_group = WindowGroup.GROUP_NONE;
	private JPopupMenu m_menu;

	public GroupLink() {
		this(null, WindowGroup.GROUP_NONE, null);
	}

	public GroupLink(GroupWindow window, WindowGroup group, ColumnTag tag) {
		m_window = window;
		setPreferredSize(new Dimension(18, 18));
		setFocusable(false);
		setBorder(BorderFactory.createLineBorder(Color.GRAY));
		if (tag != null) {
			setToolTipText(tag.getDescription());
		}
		addActionListener(this);
		setGroup(group);
	}

	/** The colour of a numbered group, null for no group. */
	public static Color colorOf(WindowGroup group) {
		return group == null ? null : COLORS[group.ordinal()];
	}

	public void addGroupChangeListener(Object listener) {
		m_listeners.add(ChangeListener.class, (ChangeListener) listener);
	}

	public void destroy() {
		for (ChangeListener l : m_listeners.getListeners(ChangeListener.class)) {
			m_listeners.remove(ChangeListener.class, l);
		}
	}

	public WindowGroup getGroup() {
		return m_group;
	}

	/** Shows the group; listeners hear only of a group chosen in the menu. */
	public void setGroup(WindowGroup group) {
		m_group = group == null ? WindowGroup.GROUP_NONE : group;
		Color color = colorOf(m_group);
		setContentAreaFilled(color == null);
		setOpaque(color != null);
		setBackground(color);
		if (m_window != null) {
			WindowGroup.assign(m_window, m_group);
		}
		repaint();
	}

	/** The menu of the groups, one item per colour and one for no group. */
	public JPopupMenu getGroupMenu() {
		if (m_menu == null) {
			m_menu = new JPopupMenu();
			for (WindowGroup group : WindowGroup.values()) {
				if (group == WindowGroup.GROUP_UNKNOWN) {
					continue;
				}
				JMenuItem item = new JMenuItem(group.isValid() ? "Group " + (group.ordinal() - 1) : "No group");
				item.setBackground(colorOf(group));
				item.addActionListener(new GroupChoice(group));
				m_menu.add(item);
			}
		}
		return m_menu;
	}

	/** Picks a group as if chosen in the menu. */
	public void chooseGroup(WindowGroup group) {
		setGroup(group);
		ChangeEvent e = new ChangeEvent(this);
		for (ChangeListener l : m_listeners.getListeners(ChangeListener.class)) {
			l.stateChanged(e);
		}
	}

	public void actionPerformed(ActionEvent e) {
		getGroupMenu().show(this, 0, getHeight());
	}

	private class GroupChoice implements ActionListener {
		private final WindowGroup m_choice;

		GroupChoice(WindowGroup choice) {
			m_choice = choice;
		}

		public void actionPerformed(ActionEvent e) {
			chooseGroup(m_choice);
		}
	}
}
