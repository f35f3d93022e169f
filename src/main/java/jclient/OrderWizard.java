package jclient;

public class OrderWizard {
	public <R> R open(Object a0, Object a1) {
		return null;
	}

	public <R> R openFor(Object a0, Object a1, Object a2) {
		return null;
	}
}
