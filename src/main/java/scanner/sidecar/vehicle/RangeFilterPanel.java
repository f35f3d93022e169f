package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import veldaren.sidecar.SidecarWindow;

import jutils.ColorUtils;
import jutils.Logger;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import scanner.filter.FilterEditListener;
import scanner.filter.RangeFilter;

import trader.common.tag.DateTimeTags;

/**
 * The editor of a range filter: the lower and the upper bound's fields, either left blank for an
 * open end.
 */
class RangeFilterPanel extends FilterEditor {

	final FilterEditListener observer;
	final JTextField lowerField;
	final JTextField upperField;

	RangeFilterPanel(FilterLabelFormatter formatter, ColumnContext context, final RangeFilter filter, AdvancedFilter advancedFilter, FilterEditListener observer) {
		super(context, filter, advancedFilter);
		setOpaque(false);
		this.observer = observer;
		Runnable commit = new Runnable() {
			public void run() {
				SimpleFilterPanel.commit(new JTextField[] { lowerField, upperField }, RangeFilterPanel.this.observer);
			}
		};
		lowerField = SimpleFilterPanel.createField(filter.getLower(), commit);
		upperField = SimpleFilterPanel.createField(filter.getUpper(), commit);
		add(label(DateTimeTags.BETWEEN.getText()));
		add(Box.createHorizontalStrut(5));
		add(lowerField);
		add(Box.createHorizontalStrut(3));
		add(label("-"));
		add(Box.createHorizontalStrut(3));
		add(upperField);
		String unit = FilterLabelFormatter.numericValueOf(formatter, filter);
		if (Logger.isNotEmpty(unit)) {
			add(Box.createHorizontalStrut(3));
			add(label(unit));
		}
		addFocusListeners(new Component[] { lowerField, upperField });
		applyAdvancedFilter(advancedFilter);
	}

	private static JLabel label(String text) {
		JLabel label = new JLabel(text);
		label.setFont(SidecarWindow.FONT);
		label.setForeground(ColorUtils.LABEL_FOREGROUND);
		return label;
	}

	void applyAdvancedFilter(AdvancedFilter filter) {
		RangeFilter range = (RangeFilter) getFilter();
		range.getLower().getDocument().setText(SimpleFilterPanel.textOf(range.getLower(), filter));
		range.getUpper().getDocument().setText(SimpleFilterPanel.textOf(range.getUpper(), filter));
	}
}
