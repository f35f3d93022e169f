package jclient;

public class Details {
	public String getOwner() {
		return null;
	}

	public Position getPosition() {
		return null;
	}
}
