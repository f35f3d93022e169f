package trader.common;

import java.awt.Point;

import javax.swing.JButton;

import trader.common.tag.ColumnTag;

/**
 * A button of a button row, with the tag of its label and its place.
 */
public class ButtonInfo {

	private final ColumnTag tag;
	private final JButton button;
	private Point location = new Point();

	public ButtonInfo(ColumnTag tag, JButton button) {
		this.tag = tag;
		this.button = button;
	}

	public ColumnTag getTag() {
		return tag;
	}

	public JButton getButton() {
		return button;
	}

	public Point getLocation() {
		return location;
	}

	public void setLocation(Point location) {
		this.location = location;
		button.setLocation(location);
	}
}
