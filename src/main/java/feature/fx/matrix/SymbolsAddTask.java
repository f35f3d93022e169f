/*
 * Deferred step of a drop: prepares the handler's table for update, adds the collected symbols to
 * its model, then refreshes the model, in that order.
 */
package feature.fx.matrix;

import java.util.HashSet;

/**
 * @see FxMatrixTransferHandler
 */
class SymbolsAddTask implements Runnable
{
	final FxMatrixTransferHandler owner;
	final HashSet symbols;
	
	SymbolsAddTask(final FxMatrixTransferHandler owner, final HashSet symbols)
	{
		this.owner = owner;
		this.symbols = symbols;
	}
	
	@Override
	public void run()
	{
		this.owner.fxTable.prepareForUpdate();
		FxMatrixTable.modelOf(this.owner.fxTable).addSymbols((String[])this.symbols.toArray(new String[0]));
		FxMatrixTable.modelOf(this.owner.fxTable).refresh();
	}
}
