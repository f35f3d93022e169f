/*
 * For each received contract, requests its conid on the IDEALPRO exchange from the FX matrix model
 * twice, first with the flag false and then true; text messages are ignored.
 */
package feature.fx.matrix;

import jclient.ErrorCodes;

import jfix.ConidExchangePair;

import trader.common.data.StringListener;

class ContractPairListener implements StringListener
{
	final FxMatrixTableModel table;
	
	ContractPairListener(final FxMatrixTableModel table)
	{
		this.table = table;
		
	}
	
	@Override
	public void onContract(final ErrorCodes contract)
	{
		final ConidExchangePair ce = new ConidExchangePair(contract.getConid(), "IDEALPRO");
		FxMatrixTableModel.requestPair(this.table, ce, false);
		FxMatrixTableModel.requestPair(this.table, ce, true);
	}
	
	@Override
	public void handleString(final String s)
	{
	}
}
