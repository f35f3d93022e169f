package trader.common.tag;

import javax.swing.JButton;

import ji18n.Language;

/**
 * A button whose text is the text of a label key.
 */
public class TagButton extends JButton {

	public TagButton(String key) {
		super(Language.get(key));
	}

	public TagButton(String key, boolean enabled) {
		this(key);
		setEnabled(enabled);
	}

	public TagButton(ColumnTag tag) {
		super(tag.text());
	}
}
