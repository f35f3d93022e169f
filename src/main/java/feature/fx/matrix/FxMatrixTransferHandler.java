/*
 * Accepts dropped order rows into the FX matrix, collecting valid currency codes from them that
 * are not yet column names, and adds those to the grid later through a SymbolsAddTask. A single
 * row of node type 12 gives its symbol and its contract's symbol; other drops are resolved to
 * contracts first.
 */
package feature.fx.matrix;

import java.util.HashSet;

import javax.swing.JComponent;

import jclient.ContractResolver;
import jclient.ErrorCodes;
import jclient.OrderRow;

import pelbetec.selection.Context;

import jtable.row.RowData;

import jutils.Logger;

import trader.common.data.OrderRowTransferHandler;

/**
 * Target for dropped contracts.
 */
@SuppressWarnings("serial")
class FxMatrixTransferHandler
	extends OrderRowTransferHandler
{
	final FxMatrixTable fxTable;
	
	private FxMatrixTransferHandler(final FxMatrixTable table)
	{
		this.fxTable = table;
	}
	
	@Override
	public Context getContext(final RowData row)
	{
		return Context.FX_MATRIX;
	}
	
	@Override
	public int getSourceActions(final JComponent c)
	{
		return COPY_OR_MOVE;
	}
	
	/**
	 * @see SymbolsAddTask
	 */
	@Override
	protected void importRows(final JComponent source, final OrderRow[] rows)
	{
		final HashSet symbols_to_add = new HashSet();
		if(rows.length == 1 && rows[0].getNodeType() == 12)
		{
			final OrderRow contract = rows[0];
			final String symbol = contract.getSymbol();
			this.addIfNotColumn(symbols_to_add, symbol);
			// The contract's symbol is offered only when the row holds a non-empty contract.
			if(!ErrorCodes.isEmpty(contract.getContract()))
			{
				final String currency = contract.getContract().getSymbol();
				this.addIfNotColumn(symbols_to_add, currency);
			}
		}
		else
		{
			final ErrorCodes[] fx_contracts = ContractResolver.resolve(rows);
			// A null or empty resolution ends the drop with nothing added.
			if(fx_contracts == null)
				return;
			if(fx_contracts.length == 0)
				return;
			for(final ErrorCodes dropped_contract : fx_contracts)
			{
				// Contracts whose conid the table already lists are skipped; otherwise both symbol
				// and currency are offered.
				if(!this.fxTable.getContracts().contains(dropped_contract.getConid()))
				{
					this.addIfNotColumn(symbols_to_add, dropped_contract.getSymbol());
					this.addIfNotColumn(symbols_to_add, dropped_contract.getCurrency());
				}
			}
		}
		final int added_count = symbols_to_add.size();
		if(added_count <= 0)
			return;
		// The model update is queued through Logger.runLater rather than applied during the import
		// call.
		Logger.runLater(new SymbolsAddTask(this, symbols_to_add));
	}
	
	private void addIfNotColumn(final HashSet symbols_to_add, final String column)
	{
		if(!jccp.CurrencyCodes.isValid(column))
			return;
		// A code equal to any current column name is dropped, so no column is added twice; the
		// HashSet also folds duplicates within one drop.
		for(int column_index = 0; column_index < this.fxTable.getColumnCount(); ++column_index)
		{
			if(this.fxTable.getColumnName(column_index).equals(column))
				return;
		}
		symbols_to_add.add(column);
	}
	
	FxMatrixTransferHandler(final FxMatrixTable fxtable, final FxMatrixAccess eecTable)
	{
		this(fxtable);
	}
}
