/*
 * Deferred step of ContractLoadListener: when run, it loads its contract into the listener's table
 * model with the listener's forceRefresh flag.
 */
package feature.fx.matrix;

import jclient.ErrorCodes;

/**
 * @see ContractLoadListener
 */
class ContractLoadTask implements Runnable
{
	final ContractLoadListener parent;
	final ErrorCodes contract;
	
	ContractLoadTask(final ContractLoadListener contractLoadListener, final ErrorCodes contract)
	{
		this.parent = contractLoadListener;
		this.contract = contract;
	}
	
	@Override
	public void run()
	{
		FxMatrixTableModel.loadContract(this.parent.table, this.contract, this.parent.forceRefresh);
	}
}
