package jclient;

public class Details {
	public <R> R getOwner() {
		return null;
	}

	public Position getPosition() {
		return null;
	}
}
