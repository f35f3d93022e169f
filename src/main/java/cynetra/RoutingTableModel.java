package cynetra;

import java.awt.Component;
import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import belvalio.RouteList;

import jfix.RouteOption;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;
import jtable.basic.TableCellModel;

import jutils.Logger;

/**
 * The routes of one kind: a description, whether it is the default route, and whether it is
 * displayed. The default route is always displayed.
 */
class RoutingTableModel extends TableCellModel
{
	private static final String[] COLUMNS = { "cynetra.RoutingOptionsPanel$DescColumn",
		"cynetra.RoutingOptionsPanel$DefaultColumn", "cynetra.RoutingOptionsPanel$DisplayColumn" };

	/** The name of the default route. */
	String defaultName;
	final JTable table;

	RoutingTableModel()
	{
		super( createColumns());
		table = new JTable( this)
		{
			@Override
			public TableCellRenderer getCellRenderer( int row, int column)
			{ return RoutingTableModel.this.getCellRenderer( row, column); }

			@Override
			public TableCellEditor getCellEditor( int row, int column)
			{
				TableCellEditor editor = RoutingTableModel.this.getCellEditor( row, column);
				return editor != null ? editor : super.getCellEditor( row, column);
			}
		};
		table.setRowSelectionAllowed( false);
		table.getTableHeader().setReorderingAllowed( false);
		for (int i = 0; i < getColumnCount(); i++)
		{
			IColumn c = getColumns().get( i);
			TableColumn column = table.getColumnModel().getColumn( i);
			// each column draws its own header
			column.setHeaderRenderer( c instanceof RoutingOptionsPanel$ComboBoxColumn
				? ((RoutingOptionsPanel$ComboBoxColumn) c).getCellRenderer()
				: ((RoutingOptionsPanel$DescColumn) c).getCellRenderer());
			if (c instanceof RoutingOptionsPanel$ComboBoxColumn)
			{
				column.setMinWidth( ((RoutingOptionsPanel$ComboBoxColumn) c).getMinWidth());
				column.setMaxWidth( ((RoutingOptionsPanel$ComboBoxColumn) c).getWidth());
			}
		}
		table.setPreferredScrollableViewportSize( table.getPreferredSize());
	}

	/** The page's columns; their classes keep their constructors private, as nested classes do. */
	private static ColumnList createColumns()
	{
		ColumnList list = new ColumnList();
		for (int i = 0; i < COLUMNS.length; i++)
		{
			try
			{
				Constructor c = Class.forName( COLUMNS[i]).getDeclaredConstructor();
				c.setAccessible( true);
				list.add( (IColumn) c.newInstance());
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException( "routing column " + COLUMNS[i], e);
			}
		}
		return list;
	}

	boolean isDefault( RouteOption option)
	{
		return option != null && option.getName().equals( defaultName);
	}

	void fireRowsChanged()
	{
		fireTableRowsUpdated( 0, Math.max( 0, getRowCount() - 1));
	}

	/**
	 * One row per route, displayed when the stored list names it (all when it names none); an
	 * unknown default falls back to the first route.
	 */
	void load( List routes, String defaultRoute, List displayed)
	{
		removeAllRows();
		defaultName = null;
		for (Iterator it = routes.iterator(); it.hasNext();)
		{
			RouteOption option = (RouteOption) it.next();
			getRows().addRow( new RoutingRow( option, displayed.isEmpty() || displayed.contains( option.getName())));
			if (option.getName().equals( defaultRoute))
				defaultName = defaultRoute;
		}
		if (defaultName == null && !routes.isEmpty())
			defaultName = ((RouteOption) routes.get( 0)).getName();
		for (int i = 0; i < getRowCount(); i++)
		{
			RoutingRow row = (RoutingRow) getRowAt( i, 0);
			if (isDefault( row.option))
				row.displayed = true;
		}
		fireTableDataChanged();
	}

	RouteList getDisplayedRoutes()
	{
		RouteList list = new RouteList();
		for (int i = 0; i < getRowCount(); i++)
		{
			RoutingRow row = (RoutingRow) getRowAt( i, 0);
			if (row.displayed)
				list.add( row.option.getName());
		}
		return list;
	}

	@Override
	public boolean isCellEditable( int row, int column)
	{
		IColumn c = getColumn( column, row);
		return c instanceof RoutingOptionsPanel$ComboBoxColumn
			&& ((RoutingOptionsPanel$ComboBoxColumn) c).isEditable( this, (RoutingRow) getRowAt( row, column));
	}

	@Override
	public void setValueAt( Object value, int row, int column)
	{
		IColumn c = getColumn( column, row);
		if (c instanceof RoutingOptionsPanel$ComboBoxColumn)
			((RoutingOptionsPanel$ComboBoxColumn) c).setValue( this, (RoutingRow) getRowAt( row, column), value);
	}

	@Override
	public TableCellEditor getCellEditor( int row, int column)
	{
		IColumn c = getColumn( column, row);
		return c instanceof RoutingOptionsPanel$ComboBoxColumn
			? ((RoutingOptionsPanel$ComboBoxColumn) c).getEditor( this, (RoutingRow) getRowAt( row, column)) : null;
	}

	@Override
	public TableCellRenderer getCellRenderer( int row, int column)
	{
		final IColumn c = getColumn( column, row);
		final TableCellRenderer base = c instanceof RoutingOptionsPanel$ComboBoxColumn
			? ((RoutingOptionsPanel$ComboBoxColumn) c).getRenderer( this) : new DefaultTableCellRenderer();
		return new TableCellRenderer()
		{
			public Component getTableCellRendererComponent( JTable t, Object value, boolean isSelected,
					boolean hasFocus, int r, int col)
			{
				Component comp = base.getTableCellRendererComponent( t, value, isSelected, hasFocus, r, col);
				RoutingRow row = (RoutingRow) getRowAt( r, col);
				if (c instanceof RoutingOptionsPanel$ComboBoxColumn)
					((RoutingOptionsPanel$ComboBoxColumn) c).configureCell( RoutingTableModel.this, row, comp, isSelected, hasFocus);
				else if (c instanceof RoutingOptionsPanel$DescColumn)
					((RoutingOptionsPanel$DescColumn) c).configureCell( RoutingTableModel.this, row, comp, isSelected, hasFocus);
				else
					Logger.log( "no routing column " + col);
				return comp;
			}
		};
	}
}
