/*
 * Table row for one FX matrix symbol, holding its owning model and symbol.
 */
package feature.fx.matrix;

import jtable.jtsrow.TableRow;

class FxMatrixRow
	extends TableRow
{
	final FxMatrixTableModel table;
	private final String symbol;
	/**
	 * Each row takes the model's nextRowId when constructed, and getRowId returns that value
	 * unchanged.
	 */
	private final int rowId = FxMatrixTableModel.nextRowId();
	
	@Override
	public int getRowId()
	{
		return this.rowId;
	}
	
	String getSymbol()
	{
		return this.symbol;
	}
	
	FxMatrixRow(final FxMatrixTableModel table, final String symbol)
	{
		this.table = table;
		this.symbol = symbol;
	}
	
	static String symbolOf(final FxMatrixRow row)
	{
		return row.symbol;
	}
}
