package trader.common.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;

import jclient.ClientApplication;

import jtable.basic.BaseTableModel;
import jtable.basic.EditableColumn;
import jtable.basic.GridTable;
import jtable.basic.IColumn;
import jtable.basic.TableCellModel;

/**
 * A table whose cells are edited in place through their columns; its header shows the columns'
 * tooltips.
 */
public class JtsEditableTable extends GridTable {

	/** The look of the table: the application's font. */
	public static class Style {
		public Font font() {
			ClientApplication app = ClientApplication.getInstance();
			Font font = app == null ? null : app.getDefaultFont();
			return font != null ? font : new javax.swing.JLabel().getFont();
		}
	}

	public JtsEditableTable(TableCellModel model, TableColumnModel columnModel) {
		super(model, columnModel);
	}

	/** Ends an edit in progress, keeping the value typed. */
	public void stopEditing() {
		if (isEditing()) {
			getCellEditor().stopCellEditing();
		}
	}

	@Override
	public Component prepareEditor(TableCellEditor editor, int row, int column) {
		Component component = super.prepareEditor(editor, row, column);
		int modelColumn = convertColumnIndexToModel(column);
		TableCellModel model = getGridModel();
		IColumn c = model.getColumn(modelColumn, row);
		if (c instanceof EditableColumn && model instanceof BaseTableModel) {
			((EditableColumn) c).prepareEditor((BaseTableModel) model, model.getRowAt(row, modelColumn), component, isCellSelected(row, column));
		}
		return component;
	}

	@Override
	protected JTableHeader createDefaultTableHeader() {
		return new JTableHeader(columnModel) {
			@Override
			public String getToolTipText(MouseEvent event) {
				int column = columnAtPoint(event.getPoint());
				if (column < 0 || !(getGridModel() instanceof BaseTableModel)) {
					return null;
				}
				return ((BaseTableModel) getGridModel()).getHeaderToolTip(convertColumnIndexToModel(column));
			}
		};
	}
}
