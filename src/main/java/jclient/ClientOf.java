package jclient;

import jfix.FixRequest;

public class ClientOf {
	public <R> R submit(FixRequest a0) {
		return null;
	}
}
