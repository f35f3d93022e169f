package feature.greekportfolio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import ji18n.Language;

import jtable.basic.IColumn;

/**
 * The options held with their quantity, values and greeks, one row each; its header edits the
 * selected option's quantity and shows the totals.
 */
class PortfolioTable extends AbstractTableModel
{
	private final GreekPortfolioModel model;
	private final List columns = new ArrayList();
	private final JTable table = new JTable(this);
	private final QuantityModel quantityModel;
	private final QuantityEditor quantityEditor;
	private final PortfolioTotals totals;
	private final PortfolioHeader header;
	private List rows = new ArrayList();
	private boolean reloading;

	PortfolioTable(final GreekPortfolioModel model)
	{
		this.model = model;
		for (Iterator i = GreekColumns.visibleColumns.iterator(); i.hasNext();)
		{
			columns.add(i.next());
		}
		columns.addAll(GreekColumns.columnsByTag.values());
		columns.add(GreekColumns.marketPriceColumn);
		columns.add(GreekColumns.marketSizeColumn);
		fireTableStructureChanged();
		table.getColumnModel().getColumn(0).setPreferredWidth(220);
		quantityModel = new QuantityModel(model);
		quantityEditor = new QuantityEditor(quantityModel);
		totals = new PortfolioTotals(model);
		header = new PortfolioHeader(this, null);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(final ListSelectionEvent e)
			{
				if (!reloading)
				{
					onSelection();
				}
			}
		});
	}

	JTable getTable()
	{
		return table;
	}

	PortfolioHeader getHeader()
	{
		return header;
	}

	PortfolioTotals getTotals()
	{
		return totals;
	}

	QuantityEditor getQuantityEditor()
	{
		return quantityEditor;
	}

	private void onSelection()
	{
		int row = table.getSelectedRow();
		List entries = model.getEntries();
		ListEntry entry = row >= 0 && row < entries.size() ? (ListEntry) entries.get(row) : null;
		// a quantity being typed for the option still selected stays until it is committed or left
		if (entry != quantityModel.getEntry() || !quantityEditor.getField().isFocusOwner())
		{
			quantityModel.setEntry(entry);
			quantityEditor.update();
		}
	}

	/** Shows the portfolio as it was last worked out, keeping the selected option selected. */
	void reload()
	{
		ListEntry selected = quantityModel.getEntry();
		rows = model.getRows();
		reloading = true;
		fireTableDataChanged();
		int index = model.getEntries().indexOf(selected);
		if (index >= 0)
		{
			table.getSelectionModel().setSelectionInterval(index, index);
		}
		reloading = false;
		onSelection();
		totals.update();
	}

	public int getRowCount()
	{
		return rows.size();
	}

	public int getColumnCount()
	{
		return columns.size() + 1;
	}

	@Override
	public String getColumnName(final int column)
	{
		return column == 0 ? Language.get("Contract") : ((IColumn) columns.get(column - 1)).getHeaderText();
	}

	public Object getValueAt(final int rowIndex, final int columnIndex)
	{
		PortfolioRow row = (PortfolioRow) rows.get(rowIndex);
		if (columnIndex == 0)
		{
			return row.getDescription();
		}
		Object column = columns.get(columnIndex - 1);
		return column instanceof GreekColumns$AbstractNumberColumn ? ((GreekColumns$AbstractNumberColumn) column).getText(row) : "";
	}

	static QuantityEditor _access$300(final PortfolioTable table)
	{
		return table.quantityEditor;
	}

	static PortfolioTotals _access$400(final PortfolioTable table)
	{
		return table.totals;
	}
}
