package jclient;

public class Sender {
	public <R> R send(Object a0) {
		return null;
	}
}
