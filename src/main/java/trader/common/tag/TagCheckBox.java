package trader.common.tag;

import javax.swing.JCheckBox;

import ji18n.Language;

/**
 * A check box whose text is the text of a label key.
 */
public class TagCheckBox extends JCheckBox {

	public TagCheckBox(String key) {
		super(Language.get(key));
	}

	public TagCheckBox(ColumnTag tag) {
		super(tag.text());
	}
}
