package jclient;

public class Panel {
	public Controller getController() {
		return null;
	}
}
