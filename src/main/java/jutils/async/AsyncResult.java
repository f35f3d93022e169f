package jutils.async;

import jclient.ContractResult;

public class AsyncResult extends ContractResult {

	public AsyncResult() {
	}

	public AsyncResult(Object contract, Object message) {
		super(contract, message);
	}
}
