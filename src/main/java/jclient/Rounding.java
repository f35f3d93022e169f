package jclient;

public class Rounding {
	public <R> R round(double a0) {
		return null;
	}
}
