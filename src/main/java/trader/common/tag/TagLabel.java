package trader.common.tag;

import javax.swing.JLabel;

import ji18n.Language;

/**
 * A label whose text is the text of a label key, optionally followed by a suffix such as ":".
 */
public class TagLabel extends JLabel {

	private String m_suffix = "";

	public TagLabel(String key) {
		super(Language.get(key));
	}

	public TagLabel(String key, String suffix) {
		super(Language.get(key) + suffix);
		m_suffix = suffix;
	}

	public TagLabel(ColumnTag tag) {
		super(tag.text());
	}

	/** Shows the text of another label key. */
	public void setTag(ColumnTag tag) {
		setText(tag.text() + m_suffix);
	}
}
