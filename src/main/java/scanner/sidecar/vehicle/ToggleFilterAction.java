package scanner.sidecar.vehicle;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The column's Advanced Filter toggle: a click latches or unlatches it; its filter editor shows
 * while the toggle is latched; an unlatched toggle takes the filter's values out of the template.
 */
class ToggleFilterAction implements ActionListener {

	final ColumnFilterPanel owner;
	final JPanel panel;
	final ColumnContext template;

	ToggleFilterAction(ColumnFilterPanel owner, JPanel panel, ColumnContext template) {
		this.owner = owner;
		this.panel = panel;
		this.template = template;
	}

	public void actionPerformed(ActionEvent e) {
		boolean latched = !owner.getToggle().isLatched();
		owner.getToggle().setLatched(latched);
		panel.setVisible(latched);
		FilterEditPanel advanced = ColumnFilterPanel.getAdvancedPanelOf(owner);
		if (!latched && advanced != null && template.getTemplate().getFilter() != null) {
			template.getTemplate().setFilter(advanced.appendToFilter(template.getTemplate().getFilter()));
		}
		Window window = SwingUtilities.getWindowAncestor(owner);
		if (window != null) window.pack();
	}
}
