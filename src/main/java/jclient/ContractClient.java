package jclient;

public class ContractClient {
	/** Asks the server for the contracts of the symbol; the definitions found, or the error, go to the handler. */
	public void request(Object a0, String a1, String a2, ContractReplyHandler a3) {
		ClientApplication.getInstance().getDetailsRequester().request(new ContractRequest(a1, null, null, 0), a3);
	}
}
