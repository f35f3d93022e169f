package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import veldaren.sidecar.SidecarWindow;

import jutils.ColorUtils;
import jutils.Logger;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import scanner.filter.FilterEditListener;
import scanner.filter.SimpleFilter;

/**
 * The editor of a one-value filter: its label and the value's field; Enter or leaving the field
 * puts the value into the template's filter.
 */
class SimpleFilterPanel extends FilterEditor {

	final FilterLabelFormatter formatter;
	final FilterEditListener observer;
	final JTextField valueField;

	SimpleFilterPanel(FilterLabelFormatter formatter, ColumnContext context, SimpleFilter filter, AdvancedFilter advancedFilter, FilterEditListener observer) {
		super(context, filter, advancedFilter);
		this.formatter = formatter;
		this.observer = observer;
		setOpaque(false);
		JLabel label = new JLabel(formatter.formatLabel(filter));
		label.setFont(SidecarWindow.FONT);
		label.setForeground(ColorUtils.LABEL_FOREGROUND);
		add(label);
		add(Box.createHorizontalStrut(5));
		valueField = createField(filter.getValueField(), new Runnable() {
			public void run() {
				commit(new JTextField[] { valueField }, SimpleFilterPanel.this.observer);
			}
		});
		add(valueField);
		String unit = FilterLabelFormatter.numericValueOf(formatter, filter);
		if (Logger.isNotEmpty(unit)) {
			add(Box.createHorizontalStrut(3));
			add(new JLabel(unit));
		}
		addFocusListeners(new Component[] { valueField });
		applyAdvancedFilter(advancedFilter);
	}

	/** A field showing the filter field's document, committing on Enter and on focus loss. */
	static JTextField createField(final AbstractField field, final Runnable commit) {
		final JTextField text = new JTextField(field.getDocument(), null, 6);
		text.putClientProperty(AbstractField.class, field);
		text.setFont(SidecarWindow.FONT);
		text.setMaximumSize(new Dimension(70, text.getPreferredSize().height));
		text.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				commit.run();
			}
		});
		text.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				commit.run();
			}
		});
		return text;
	}

	/**
	 * The values of the fields go into a copy of the template's filter, which the listener
	 * applies when a value changed.
	 */
	static void commit(JTextField[] texts, FilterEditListener observer) {
		AdvancedFilter filter = observer.getFilter();
		boolean changed = false;
		for (int i = 0; i < texts.length; i++) {
			AbstractField field = (AbstractField) texts[i].getClientProperty(AbstractField.class);
			changed |= filter.setValue(field.getCode(), valueOf(field, texts[i].getText()));
		}
		if (changed) {
			observer.applyFilter(filter, false);
		}
	}

	/** The typed text as the filter keeps it: a number times the field's multiplier. */
	static String valueOf(AbstractField field, String text) {
		if (text == null || text.trim().length() == 0) return null;
		try {
			double value = Double.parseDouble(text.trim().replace(",", ""));
			return Double.toString(value * field.getMultiplier());
		} catch (NumberFormatException e) {
			return text.trim();
		}
	}

	/** The filter's value as the field shows it. */
	static String textOf(AbstractField field, AdvancedFilter filter) {
		String value = filter == null ? null : filter.getValue(field.getCode());
		if (value == null) return "";
		try {
			return NumberFormatter.formatFieldValue(field, Double.parseDouble(value));
		} catch (NumberFormatException e) {
			return value;
		}
	}

	void applyAdvancedFilter(AdvancedFilter filter) {
		SimpleFilter simple = (SimpleFilter) getFilter();
		simple.getValueField().getDocument().setText(textOf(simple.getValueField(), filter));
	}
}
