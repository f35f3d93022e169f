package scanner.sidecar.vehicle;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import veldaren.sidecar.SidecarWindow;

import jutils.ColorUtils;

import trader.common.tag.DateTimeTags;

/**
 * The template's name row of the builder: a label and the field the name is typed in.
 */
class FilterValueRow extends JPanel {

	private final JTextField field = new JTextField(18);
	private String value;

	FilterValueRow() {
		super(new BorderLayout(5, 0));
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
		JLabel label = new JLabel(DateTimeTags.NAME.getText(":"));
		label.setFont(SidecarWindow.FONT);
		label.setForeground(ColorUtils.LABEL_FOREGROUND);
		field.setFont(SidecarWindow.FONT);
		add(label, BorderLayout.WEST);
		add(field, BorderLayout.CENTER);
	}

	public JTextField getValueField() {
		return field;
	}

	public JTextField getTextField() {
		return field;
	}

	/** The name as typed. */
	public String getValue() {
		String text = field.getText().trim();
		return text.length() > 0 ? text : value;
	}

	public void setValue(String value) {
		this.value = value;
		field.setText(value == null ? "" : value);
	}
}
