package trader.common.tag;

import feature.selector.SelectorConstants;

import javax.swing.JCheckBox;

/**
 * A check box for an option of a feature, labelled with the tag's text.
 */
public class FeatureTag extends JCheckBox {
	private final SelectorConstants feature;

	public FeatureTag(SelectorConstants feature, ColumnTag tag, boolean selected) {
		super(tag.text(), selected);
		this.feature = feature;
	}

	public SelectorConstants getFeature() {
		return feature;
	}

	public boolean getValue() {
		return isSelected();
	}

	public void setValue(boolean value) {
		setSelected(value);
	}
}
