package trader.common;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import ji18n.Language;

import trader.common.tag.ColumnTag;
import trader.common.tag.Tags;

/**
 * A value the user entered that cannot be used. It carries the message and the field it came
 * from, so that showing it can put the focus back on that field.
 */
public class PriceException extends Exception {

	private final Component m_component;

	public PriceException(String message) {
		this(message, null);
	}

	public PriceException(String message, Component component) {
		super(message);
		m_component = component;
	}

	public PriceException(ColumnTag tag) {
		this(tag.text(), null);
	}

	public PriceException(ColumnTag tag, Component component) {
		this(tag.text(), component);
	}

	/** The error whose message is the text of the given key. */
	public static PriceException create(String key, JTextField field) {
		return new PriceException(Language.get(key), field);
	}

	public static PriceException forField(String message, JTextField field) {
		return new PriceException(message, field);
	}

	public static PriceException invalidValue(String value, Component component) {
		return new PriceException(Tags.INVALID_VALUE.format(new String[] { value }), component);
	}

	public Component getComponent() {
		return m_component;
	}

	public String getReason() {
		return getMessage();
	}

	public String displayMessage() {
		return getMessage();
	}

	/** Shows the message over the field and puts the focus back on it. */
	public void showMessage() {
		show(m_component);
	}

	public void show(Component parent) {
		JOptionPane.showMessageDialog(parent, getMessage(), null, JOptionPane.WARNING_MESSAGE);
		showSource();
	}

	public void showWarning() {
		showMessage();
	}

	public void display() {
		showMessage();
	}

	/** Focuses the field the value came from and selects its text. */
	protected void showSource() {
		if (m_component == null) {
			return;
		}
		m_component.requestFocusInWindow();
		if (m_component instanceof JTextComponent) {
			((JTextComponent) m_component).selectAll();
		}
	}
}
