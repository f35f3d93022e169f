package jccp;

public class Subscriber {
	public <R> R requestContract(String a0, Object a1) {
		return null;
	}
}
