package jclient;

public class HeldPanel {
	private final Controller controller = new Controller();

	public Controller getController() {
		return controller;
	}
}
