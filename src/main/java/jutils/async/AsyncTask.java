package jutils.async;

import jclient.ContractReplyHandler;
import jfix.FixRequest;

public interface AsyncTask {
	default <R> R submit(FixRequest a0) {
		return null;
	}

	default <R> R getClient() {
		return null;
	}

	default <R> R request(Object a0, String a1, String a2, ContractReplyHandler a3) {
		return null;
	}
}
