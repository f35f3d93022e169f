package jclient;

public class HeldPanel {
	public Controller getController() {
		return null;
	}
}
