package trader.common.data.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.table.TableModel;

import jcolumn.Column;

/**
 * The header popup of a data table: one check item a column of the table's row model; a change
 * is kept in the column settings and shown at once.
 */
class ColumnPopupHandler extends MouseAdapter {

	private final DataTable table;
	private final jtable.basic.ColumnSettings settings;

	ColumnPopupHandler(DataTable table, jtable.basic.ColumnSettings settings) {
		this.table = table;
		this.settings = settings;
	}

	public void mousePressed(MouseEvent e) {
		show(e);
	}

	public void mouseReleased(MouseEvent e) {
		show(e);
	}

	private void show(MouseEvent e) {
		if (!e.isPopupTrigger()) {
			return;
		}
		TableModel model = table.getModel();
		if (!(model instanceof DataTable) || ((DataTable) model).columnModel() == null) {
			return;
		}
		JPopupMenu menu = new JPopupMenu();
		final jcolumn.Layout layout = ((DataTable) model).columnModel();
		for (Column column0 : layout.getAllColumns()) {
			final Column column = column0;
			final JCheckBoxMenuItem item = new JCheckBoxMenuItem(column.getHeaderText(), layout.getVisibleColumns().contains(column));
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					if (item.isSelected()) {
						layout.addColumn(column);
					} else {
						layout.removeColumn(column);
					}
					settings.setEnabled(column.getId(), item.isSelected());
					((DataTable) table.getModel()).fireTableStructureChanged();
				}
			});
			menu.add(item);
		}
		menu.show(e.getComponent(), e.getX(), e.getY());
	}
}
