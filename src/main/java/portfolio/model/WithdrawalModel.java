package portfolio.model;

import jclient.ClientApplication;

/**
 * Where a withdrawal's transfers go: the session's transfer sender.
 */
class WithdrawalModel {

	static ClientApplication getRequestSink() {
		return ClientApplication.getInstance();
	}
}
