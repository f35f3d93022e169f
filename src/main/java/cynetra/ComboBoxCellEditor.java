/*
 * A check-box cell editor for the routing tables that lets its owning column style the check box
 * and set its state before each edit.
 */
package cynetra;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

/*package*/ class ComboBoxCellEditor extends DefaultCellEditor
{
	final RoutingOptionsPanel$ComboBoxColumn column;
	/*package*/ ComboBoxCellEditor(RoutingOptionsPanel$ComboBoxColumn column, JCheckBox box)
	{
		super(box);
		this.column = column;
	}
	@Override
	public Component getTableCellEditorComponent( JTable table, Object value,
			boolean isSelected, int row, int column)
	{
		// The table's model must be a RoutingTableModel. configureCell runs with hasFocus true, so
		// the editing check box gets the column's background, checked state, border and enabled
		// state.
		final RoutingTableModel model = (RoutingTableModel)table.getModel();
		this.column.configureCell( model, (RoutingRow)model.getRowAt( row, column),
			getComponent(), isSelected, true);
		return getComponent();
	}
}
