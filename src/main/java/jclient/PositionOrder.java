package jclient;

public class PositionOrder {
	public PositionOrder() {
	}

	public PositionOrder(ErrorCodes a0, Object a1, boolean a2) {
	}
}
