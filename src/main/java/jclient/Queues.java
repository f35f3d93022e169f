package jclient;

public class Queues {
	public <R> R moveToStart(Order a0) {
		return null;
	}

	public <R> R moveToPending(Order a0) {
		return null;
	}

	public <R> R moveToBasket(Order a0) {
		return null;
	}

	public <R> R moveToHolding(Order a0) {
		return null;
	}
}
