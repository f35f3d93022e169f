package jclient;

import jsecdef.Contract2;

import trader.common.tag.ColumnTag;

/**
 * Gets the contract details of a request: the definitions found, or the error.
 */
public interface ContractDetailsListener {
	void onBundle(Contract2 contract, RequestContext source);

	void onError(ColumnTag e, String message);
}
