package jclient;

public class Policy {
	public boolean allows(Object a0) {
		return false;
	}
}
