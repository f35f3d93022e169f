package jclient;

import jsecdef.Contract2;

import trader.common.tag.ColumnTag;

/**
 * Gets the contract details of a request: the definitions found, or the error.
 */
public interface ContractDetailsListener {
	default void onBundle(Contract2 contract, RequestContext source) {
		jutils.Logger.log("Contract details of " + source + ": " + contract.size() + " found");
	}

	default void onError(ColumnTag e, String message) {
		jutils.Logger.log(message);
	}

	/** The reply to a request: its definitions go to onBundle. */
	default void process(jsecdef.SecDefReply reply, ClientApplication client, RequestContext source) {
		onBundle(reply.getContracts(), source);
	}
}
