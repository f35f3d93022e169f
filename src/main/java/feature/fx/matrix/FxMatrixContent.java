package feature.fx.matrix;

import java.util.ArrayList;
import java.util.List;

import belvalio.AbstractContent;

/**
 * What the FX matrix window shows: its currencies, in order, which give both its rows and its
 * columns.
 */
class FxMatrixContent extends AbstractContent
{
	private final List symbols = new ArrayList();
	
	FxMatrixContent(final String[] symbols)
	{
		setSymbols(symbols);
	}
	
	String[] getSymbols()
	{
		return (String[])symbols.toArray(new String[symbols.size()]);
	}
	
	void setSymbols(final String[] values)
	{
		symbols.clear();
		for(int i = 0; i < values.length; i++)
		{
			final String symbol = values[i].trim().toUpperCase();
			if(symbol.length() > 0 && !symbols.contains(symbol))
				symbols.add(symbol);
		}
	}
	
	@Override
	public boolean isEmpty()
	{
		return symbols.isEmpty();
	}
}
