package jclient;

/** Takes the answer of a contract request: the definitions found, or the error. */
public class ContractReplyHandler implements ContractDetailsListener {
	public ContractReplyHandler() {
	}

	public ContractReplyHandler(ContractRequestTask a0) {
	}
}
