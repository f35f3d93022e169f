package trader.common.tag;

import javax.swing.JCheckBox;

/**
 * A check box for an option, labelled with one tag's text and explained by another's.
 */
public class OptionTag extends JCheckBox {

	public OptionTag(ColumnTag tag, ColumnTag tooltip, boolean selected) {
		super(tag.text(), selected);
		setToolTipText(tooltip.text());
	}

	public boolean getValue() {
		return isSelected();
	}

	public void setValue(boolean value) {
		setSelected(value);
	}
}
