package feature.configure.data_holders.layout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import scanner.filter.AbstractFilter;

/**
 * Edits the value of the chosen filter selected in the filter chooser; Enter applies it.
 */
class FilterEditor extends JPanel {
	private final JLabel label = new JLabel(" ");
	private final JTextField value = new JTextField(12);
	private final FilterConfigPanel panel;
	private AbstractFilter filter;

	FilterEditor(FilterConfigPanel panel) {
		super(new BorderLayout(6, 0));
		this.panel = panel;
		add(label, BorderLayout.WEST);
		add(value, BorderLayout.CENTER);
		value.addActionListener(new ForwardingActionListener(panel));
		setFilter(null);
	}

	void setFilter(AbstractFilter filter) {
		this.filter = filter;
		label.setText(filter == null ? " " : filter.getDisplayText(false));
		value.setText(filter == null || filter.getValue() == null ? "" : String.valueOf(filter.getValue()));
		value.setEnabled(filter != null);
	}

	JTextField getValueField() {
		return value;
	}

	/** The typed value goes into the filter; an empty field clears it. */
	void applyChanges() {
		if (filter == null)
			return;
		String text = value.getText().trim();
		filter.setValue(text.length() == 0 ? null : text);
		FilterConfigPanel.getPreview(panel).update();
	}
}
