package feature.fx.matrix;

import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import jclient.ClientApplication;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

/**
 * The FX matrix grid: the first column names each row's currency, the header each column's; a
 * cell shows the rate of its row's currency in its column's. Contracts dropped on it add their
 * currencies.
 */
@SuppressWarnings("serial")
class FxMatrixTable extends JTable implements SelectionSource
{
	private static final FxMatrixCellRenderer HEADER_RENDERER = new FxMatrixCellRenderer();
	
	private final FxMatrixTableModel model;
	
	FxMatrixTable(final FxMatrixTableModel model, final FxMatrixAccess access)
	{
		super(model);
		this.model = model;
		setTableHeader(new FxMatrixTableHeader(this));
		getTableHeader().updateUI();
		setCellSelectionEnabled(true);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setFillsViewportHeight(true);
		setDragEnabled(true);
		setDropMode(javax.swing.DropMode.ON);
		setTransferHandler(new FxMatrixTransferHandler(this, access));
		setDefaultRenderer(Double.class, new RateRenderer());
		setDefaultRenderer(String.class, HEADER_RENDERER);
		FxMatrixCellRenderer.applyDefaultColors(this);
		setRowHeight(Math.max(getRowHeight(), 20));
	}
	
	static FxMatrixTableModel modelOf(final FxMatrixTable table)
	{
		return table.model;
	}
	
	/** The conids of the contracts the grid shows. */
	Set getContracts()
	{
		return model.getContracts();
	}
	
	/** Ends an edit and clears the selection before the grid's columns change. */
	void prepareForUpdate()
	{
		if(isEditing())
			getCellEditor().stopCellEditing();
		clearSelection();
	}
	
	@Override
	public void createDefaultColumnsFromModel()
	{
		super.createDefaultColumnsFromModel();
		if(getColumnModel().getColumnCount() > 0)
		{
			final TableColumn first = getColumnModel().getColumn(0);
			first.setCellRenderer(HEADER_RENDERER);
			first.setPreferredWidth(50);
		}
	}
	
	/** The selected pair's contract, as the hotkeys and the window group see it. */
	Selection[] getSelections(final SelectionProvider provider)
	{
		final int row = getSelectedRow();
		final int column = getSelectedColumn();
		if(row < 0 || column < 1)
			return new Selection[0];
		final String symbol = FxMatrixRow.symbolOf((FxMatrixRow)model.getRowAt(convertRowIndexToModel(row), 0));
		final String quote = model.getColumnName(convertColumnIndexToModel(column));
		final List items = new ArrayList();
		final jclient.ErrorCodes contract = model.getPairContract(symbol, quote);
		if(contract != null)
			items.add(new SelectionItem(contract, null, provider));
		return new Selection[] { new Selection(this, (SelectionItem[])items.toArray(new SelectionItem[items.size()])) };
	}
	
	/** The selected pair, which a drag out of the grid carries. */
	public Selection getSelection()
	{
		final Selection[] selections = getSelections(null);
		return selections.length == 0 ? null : selections[0];
	}
	
	public Component getTarget()
	{
		return this;
	}
	
	/** Draws the header's cells with the matrix's own renderer. */
	class FxMatrixTableHeaderUI extends BasicTableHeaderUI
	{
		@Override
		public void installUI(final JComponent c)
		{
			super.installUI(c);
			header.setDefaultRenderer(HEADER_RENDERER);
			FxMatrixCellRenderer.applyDefaultColors(header);
		}
		
		@Override
		public void paint(final Graphics g, final JComponent c)
		{
			header.setDefaultRenderer(HEADER_RENDERER);
			super.paint(g, c);
		}
	}
	
	/** A rate with five significant decimals; an empty cell while its pair has no price. */
	static class RateRenderer extends DefaultTableCellRenderer
	{
		@Override
		public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
			final boolean hasFocus, final int row, final int column)
		{
			super.getTableCellRendererComponent(table, value == null ? "" : format(((Double)value).doubleValue()),
				isSelected, hasFocus, row, column);
			setHorizontalAlignment(RIGHT);
			setFont(ClientApplication.getInstance().getTableFont());
			if(!isSelected)
				FxMatrixCellRenderer.applyDefaultColors(this);
			return this;
		}
		
		static String format(final double rate)
		{
			if(rate >= 100)
				return String.format("%.3f", rate);
			if(rate >= 1)
				return String.format("%.5f", rate);
			return String.format("%.6f", rate);
		}
	}
}
