package jclient;

public class ContractResolver {
	public int resolve(Object a0, Object a1, Object a2) {
		return 0;
	}
}
