/*
 * Turns a left-button double click into a move: on the available column or filter list it adds the
 * selection, and on the target column list it removes it.
 */
package feature.configure.data_holders.layout;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ListDoubleClickHandler extends MouseAdapter {
	@Override
	public void mouseClicked(MouseEvent e) {
		// Needs exactly two clicks, so a triple click (count 3) is ignored.
		if (e.getClickCount() != 2 || e.getButton() != MouseEvent.BUTTON1)
			return;
		Object source = e.getSource();
		if (source == ListPanel.getColumnList(host) || source == ListPanel.getFilterList(host))
			ListPanel.addSelected(host);
		else if (source == ListPanel.getTargetColumnList(host))
			ListPanel.removeSelected(host);
	}

	ListDoubleClickHandler(ListPanel listPanel) {
		super();
		host = listPanel;
	}

	final ListPanel host;



}
