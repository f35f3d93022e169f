package trader.common.qfilter;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JTextField;

/**
 * A list cell that shows its value's text and marks where the filter text occurs in it; its
 * listener is told each time the text or the filter text changes, and marks them.
 */
public class FilterHighlightLabel extends JTextField {
	private final FilterListener listener;
	private String filterText = "";

	public FilterHighlightLabel(FilterListener listener) {
		this.listener = listener;
		setEditable(false);
		setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
	}

	public String getFilterText() {
		return filterText;
	}

	public void setFilterText(String text) {
		filterText = text == null ? "" : text;
		listener.filterChanged(new FilterEvent(this));
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		setText(value == null ? "" : value.toString());
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		setFont(list.getFont());
		listener.filterChanged(new FilterEvent(this));
		return this;
	}
}
