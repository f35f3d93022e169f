package jclient;

public class ContractFactory {
	public <R> R create(Object a0) {
		return null;
	}
}
