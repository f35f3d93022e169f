package trader.common.tag;

import java.awt.Color;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

import ji18n.Language;

import obtator.trader.common.tag.Tag;

/**
 * A label of the program: a key and the text shown for it.
 */
public class ColumnTag extends DateTimeTags {

	private final String m_key;
	private final String m_text;

	public ColumnTag(String key) {
		this(key, Language.get(key));
	}

	ColumnTag(String key, String text) {
		super(key);
		m_key = key;
		m_text = text;
	}

	public String key() { return m_key; }
	public String getKey() { return m_key; }
	public String getId() { return m_key; }

	public String text() { return m_text; }
	/** The text followed by the given separator. */
	public String text(String separator) { return m_text + separator; }
	@Override
	public String getText() { return m_text; }
	public String getText(String suffix) { return m_text + suffix; }
	public String getLabel() { return m_text; }
	public String displayName() { return m_text; }
	public String getDisplayName() { return m_text; }
	public String getDescription() { return m_text; }

	public String getTextWithSuffix(String suffix) { return m_text + suffix; }
	public String formatText(String suffix) { return m_text + suffix; }
	public String prefixed(String prefix) { return prefix + m_text; }
	public String getWrappedText(String open, String close) { return open + m_text + close; }
	public String getHtml() { return "<html>" + m_text + "</html>"; }
	public String linkText() { return "<html><a href=\"\">" + m_text + "</a></html>"; }

	/** The text with {0}, {1}... replaced by the arguments. */
	public String format(String[] args) {
		return MessageFormat.format(m_text, (Object[]) args);
	}

	public String format(Tag[] args) {
		return format(texts(args));
	}

	public String formatWith(Tag[] args) {
		return format(texts(args));
	}

	private static String[] texts(Tag[] tags) {
		String[] res = new String[tags.length];
		for (int i = 0; i < tags.length; i++) {
			res[i] = tags[i].text();
		}
		return res;
	}

	public JLabel label() { return new JLabel(m_text); }
	public JLabel createLabel() { return new JLabel(m_text); }
	public JButton createButton() { return new JButton(m_text); }
	public JCheckBox createCheckBox() { return new JCheckBox(m_text); }
	public JRadioButton createRadioButton() { return new JRadioButton(m_text); }
	public JMenu createMenu() { return new JMenu(m_text); }

	public Border titledBorder(Color color) {
		return BorderFactory.createTitledBorder(BorderFactory.createLineBorder(color), m_text);
	}

	@Override
	public String toString() { return m_text; }
}
