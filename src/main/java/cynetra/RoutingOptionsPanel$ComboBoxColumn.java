/*
 * The base for the check-box columns of the routing tables. A subclass supplies the header text
 * and isChecked; this class supplies a fixed width, a shared editor and a header label renderer.
 * The width is computed once from the header label's preferred width plus PADDING. configureCell,
 * which ComboBoxCellEditor calls before each edit, styles the check box using the background of
 * the enclosing RoutingOptionsPanel.
 */
package cynetra;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jtable.basic.EditableColumn;
import jtable.basic.EditorProvider;
import jtable.basic.RendererProvider;
import jtable.basic.UpdateColumnsTask;

import trader.common.Colors;

abstract class RoutingOptionsPanel$ComboBoxColumn extends EditableColumn<RoutingTableModel, RoutingRow>
	implements EditorProvider<RoutingTableModel, RoutingRow>, RendererProvider<RoutingTableModel, RoutingRow>, TableCellRenderer
{
	/**
	 * Horizontal pixels added to the header width, also used as the check box's right empty
	 * border.
	 */
	private static final int PADDING = 8 + 8;

	private final JLabel m_headerLabel;
	private final int m_width;
	private final DefaultCellEditor m_editor;

	/**
	 * The constructor calls the abstract getHeaderText, so a subclass's implementation must not
	 * rely on its own fields, which are not yet set. Example: a header 40 pixels wide gives
	 * m_width 56.
	 */
	public RoutingOptionsPanel$ComboBoxColumn()
	{
		m_headerLabel = new JLabel( getHeaderText() );
		m_headerLabel.setFont( Colors.toHeaderFont( Colors.getTableFont() ) );

		m_width = PADDING + m_headerLabel.getPreferredSize().width;
		m_editor = new ComboBoxCellEditor(this, new JCheckBox());
	}

	abstract boolean isChecked( RoutingTableModel model, RoutingRow row);


	/**
	 * Width and minimum width are equal, so the column is held at the header's size.
	 */
	public int getWidth() { return m_width; }
	public int getMinWidth() { return m_width; }

	public void renderCell( RoutingTableModel model, RoutingRow row,
		Component cell, boolean now)
	{
	}

	public TableCellRenderer getRenderer( RoutingTableModel model)
	{
		return UpdateColumnsTask.CHECKBOX_RENDERER;
	}

	public TableCellEditor getEditor( RoutingTableModel model, RoutingRow row)
	{
		return m_editor;
	}

	@Override
	public TableCellRenderer getCellRenderer()
	{ return this; }

	/**
	 * TableCellRenderer methods.
	 */
	public Component getTableCellRendererComponent( JTable table,
			Object value, boolean isSelected, boolean isFocused,
			int row, int column)
	{
		// Font and background are reapplied on every call, so the single shared label follows the
		// current table font and panel background; value and position are ignored.
		m_headerLabel.setFont( Colors.toHeaderFont( Colors.getTableFont() ) );
		m_headerLabel.setBackground( RoutingOptionsPanel.getBackground( table));
		return m_headerLabel;
	}

	public void configureCell( RoutingTableModel model, RoutingRow row,
		Component c, boolean isSelected, boolean hasFocus)
	{
		// c must be a JCheckBox or the cast fails; its enabled state comes from isEditable, which
		// subclasses may override.
		final JCheckBox box = (JCheckBox)c;
		box.setBackground( RoutingOptionsPanel.getBackground( model.table));
		box.setSelected( isChecked( model, row));
		box.setHorizontalAlignment( SwingConstants.CENTER);
		box.setBorder( BorderFactory.createEmptyBorder( 0, 0, 0, PADDING) );
		box.setEnabled( isEditable( model, row ));
	}

}
