package jclient;

public class Queues {
	public <R> R moveToStart(Object a0) {
		return null;
	}

	public <R> R moveToPending(Object a0) {
		return null;
	}

	public <R> R moveToBasket(Object a0) {
		return null;
	}

	public <R> R moveToHolding(Object a0) {
		return null;
	}
}
