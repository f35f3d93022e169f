package jclient;

public class Controller {
	public <R> R setActive(boolean a0) {
		return null;
	}
}
