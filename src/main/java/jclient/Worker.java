package jclient;

public class Worker {
	public <R> R execute() {
		return null;
	}
}
