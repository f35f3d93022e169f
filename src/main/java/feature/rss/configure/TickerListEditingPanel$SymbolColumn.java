package feature.rss.configure;

import jclient.ErrorCodes;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;

/**
 * The symbol column of a contract list: the contract's symbol, with its exchange when it has one.
 */
public class TickerListEditingPanel$SymbolColumn extends NonEditableColumn
{
	private final String header;

	public TickerListEditingPanel$SymbolColumn( String header )
	{
		this.header = header == null ? "Symbol" : header;
	}

	@Override
	public String getHeaderText()
	{
		return header;
	}

	@Override
	public int preferredWidth()
	{
		return 140;
	}

	@Override
	public void customizeCell( TableCellModel model, Object row, java.awt.Component cell, boolean isSelected, boolean hasFocus )
	{
		if ( cell instanceof javax.swing.JLabel && row instanceof ErrorCodes )
		{
			( (javax.swing.JLabel) cell ).setText( textOf( (ErrorCodes) row ) );
		}
	}

	static String textOf( ErrorCodes contract )
	{
		String exchange = contract.getExchange();
		return exchange == null || exchange.length() == 0 ? contract.getSymbol() : contract.getSymbol() + " @" + exchange;
	}
}
