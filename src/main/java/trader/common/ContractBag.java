package trader.common;

public class ContractBag {
	public <R> R toArray() {
		return null;
	}

	public <R> R add(Object a0) {
		return null;
	}
}
