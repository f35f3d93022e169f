package jclient;

public class SelfRaisingWindow {

	public void raise(boolean p0) {
	}
}
