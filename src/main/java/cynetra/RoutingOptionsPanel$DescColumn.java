/*
 * A read-only column that shows each routing option's description. configureCell fills a JLabel
 * cell with the description and the panel background. getCellRenderer returns the column itself,
 * whose renderer gives an empty header label in the same background.
 */
package cynetra;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jtable.basic.NonEditableColumn;

/**
 * Description column.
 */
class RoutingOptionsPanel$DescColumn extends NonEditableColumn<RoutingTableModel, RoutingRow> implements TableCellRenderer
{
	private final JLabel m_headerLabel = new JLabel();

	private RoutingOptionsPanel$DescColumn() {}

	/**
	 * There is no header text; the header renderer below supplies an empty label instead.
	 */
	public String getHeaderText()         { return null; }

	@Override
	public TableCellRenderer getCellRenderer()
	{ return this; }

	public void configureCell( RoutingTableModel model, RoutingRow row,
		Component cell, boolean isSelected, boolean hasFocus)
	{
		// cell must be a JLabel; its background follows the RoutingOptionsPanel that contains the
		// model's table.
		final JLabel label = (JLabel)cell;
		label.setBackground( RoutingOptionsPanel.getBackground( model.table));
		label.setText( row.option.getDescription() );
	}

	/**
	 * TableCellRenderer methods.
	 */
	public Component getTableCellRendererComponent( JTable table, Object value,
			boolean isSelected, boolean isFocused, int row, int column)
	{
		m_headerLabel.setBackground( RoutingOptionsPanel.getBackground( table));
		return m_headerLabel;
	}

}
