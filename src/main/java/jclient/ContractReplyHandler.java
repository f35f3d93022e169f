package jclient;

public class ContractReplyHandler {
	public ContractReplyHandler() {
	}

	public ContractReplyHandler(ContractRequestTask a0) {
	}
}
