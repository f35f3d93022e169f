package veldaren.zippy;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A section of a zippy group: its title expands it (and collapses the group's others).
 */
public class ZippySection extends ZippyPanel {

	private final ZippyGroup group;
	private final JLabel title;
	private final String text;

	public ZippySection(ZippyGroup group, String text, Component content, ZippyState state) {
		super(new JLabel(), content, state);
		this.group = group;
		this.text = text;
		this.title = (JLabel) getHeader();
		title.setFont(title.getFont().deriveFont(Font.BOLD));
		title.setBorder(BorderFactory.createEmptyBorder(4, 2, 4, 2));
		title.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		title.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				ZippySection.this.group.expand(ZippySection.this);
			}
		});
		updateTitle();
	}

	public String getTitle() {
		return text;
	}

	@Override
	public void setExpanded(boolean expanded) {
		super.setExpanded(expanded);
		if (title != null) updateTitle();
	}

	private void updateTitle() {
		title.setText((isExpanded() ? "\u25BC " : "\u25B6 ") + text);
	}
}
