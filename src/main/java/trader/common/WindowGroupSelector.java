package trader.common;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import belvalio.WindowGroup;

import trader.common.tag.ColumnTag;

/**
 * Chooses the link group of a window: none or one of the numbered groups. The chosen group is
 * recorded for the owner until released.
 */
public class WindowGroupSelector extends JPanel {

	private final Component owner;
	private final JComboBox<WindowGroup> groups = new JComboBox<WindowGroup>();

	public WindowGroupSelector(Component owner, WindowGroup initial, ColumnTag label, boolean withLabel) {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.owner = owner;
		for (WindowGroup g : WindowGroup.values()) {
			if (g != WindowGroup.GROUP_UNKNOWN) {
				groups.addItem(g);
			}
		}
		if (withLabel && label != null) {
			add(new JLabel(label.text()));
		}
		groups.setToolTipText(label == null ? null : label.text());
		add(groups);
		setGroup(initial);
		groups.addActionListener(e -> WindowGroup.assign(owner, getGroup()));
	}

	public WindowGroup getGroup() {
		WindowGroup g = (WindowGroup) groups.getSelectedItem();
		return g == null ? WindowGroup.GROUP_NONE : g;
	}

	public void setGroup(WindowGroup group) {
		groups.setSelectedItem(group == null || group == WindowGroup.GROUP_UNKNOWN ? WindowGroup.GROUP_NONE : group);
	}

	/** The owner leaves its group. */
	public void release() {
		WindowGroup.assign(owner, WindowGroup.GROUP_NONE);
	}
}
