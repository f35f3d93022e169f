package trader.common.tag;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A check box with the text of a tag and, under it, the tag's hint as its tooltip; the check box
 * starts ticked or not.
 */
public class TagCheckPanel extends JPanel {
	private final JCheckBox checkBox;

	public TagCheckPanel(ColumnTag tag, ColumnTag hint, boolean selected) {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		checkBox = new JCheckBox(tag.text(), selected);
		checkBox.setToolTipText(hint.text());
		add(checkBox);
	}

	public JCheckBox getCheckBox() {
		return checkBox;
	}
}
