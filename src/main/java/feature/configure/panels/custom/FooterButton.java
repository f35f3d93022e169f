package feature.configure.panels.custom;

import javax.swing.Action;
import javax.swing.JButton;

import trader.common.tag.ColumnTag;

/**
 * A button at the foot of a settings page.
 */
class FooterButton extends JButton {
	FooterButton(ColumnTag tag, Action action) {
		super(action);
		setText(tag.text());
	}
}
