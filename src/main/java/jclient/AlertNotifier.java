package jclient;

import triggerabl[...]NDARY;

public class AlertNotifier {
	public <R> R play(]NDARY a0) {
		return null;
	}
}
