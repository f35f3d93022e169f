package jclient;

public class Alarm {
	public boolean isRepeating() {
		return false;
	}
}
