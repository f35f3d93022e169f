package jclient;

public class ContractClient {
	public void request(Object a0, String a1, String a2, ContractReplyHandler a3) {
	}
}
