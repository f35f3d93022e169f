package feature.configure.data_holders.layout;

import javax.swing.text.BadLocationException;

import trader.common.qfilter.FilterEvent;
import trader.common.qfilter.FilterHighlightLabel;
import trader.common.qfilter.FilterListener;

/**
 * Marks each place of a column cell's text that holds the filter text, ignoring case.
 */
class FilterChangeListener implements FilterListener {
	final ColumnCellRenderer owner;

	FilterChangeListener(ColumnCellRenderer owner) {
		this.owner = owner;
	}

	public void filterChanged(FilterEvent event) {
		FilterHighlightLabel label = (FilterHighlightLabel) event.getSource();
		label.getHighlighter().removeAllHighlights();
		String filter = label.getFilterText().toUpperCase();
		if (filter.length() == 0)
			return;
		String text = label.getText().toUpperCase();
		for (int i = text.indexOf(filter); i >= 0; i = text.indexOf(filter, i + filter.length())) {
			try {
				label.getHighlighter().addHighlight(i, i + filter.length(), ColumnCellRenderer.getHighlightPainter(owner));
			} catch (BadLocationException e) {
				return;
			}
		}
	}
}
