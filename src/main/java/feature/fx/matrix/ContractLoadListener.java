/*
 * Receives contracts and, once each is ready, loads it into the FX matrix model through a
 * ContractLoadTask; text messages are only logged as errors.
 */
package feature.fx.matrix;

import jclient.ErrorCodes;

import jutils.Logger;

import trader.common.data.StringListener;

/**
 * Registers a {@link ContractLoadTask} on each received contract.
 */
class ContractLoadListener implements StringListener
{
	final boolean forceRefresh;
	final FxMatrixTableModel table;
	
	ContractLoadListener(final FxMatrixTableModel table, final boolean forceRefresh)
	{
		this.table = table;
		this.forceRefresh = forceRefresh;
	}
	
	@Override
	public void onContract(final ErrorCodes contract)
	{
		// Loading waits until the contract reports ready, and the task reads table and
		// forceRefresh back from this listener.
		contract.runWhenReady(new ContractLoadTask(this, contract));
	}
	
	@Override
	public void handleString(final String s)
	{
		Logger.error(s);
	}
}
