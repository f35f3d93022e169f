package jclient;

import talrenex.Item;

public class ClearingService {
	public <R> R request(Object a0, Object a1, Object a2, Item a3) {
		return null;
	}
}
