package jclient;

import jfix.MessageKey;

public class Sender {
	public <R> R send(MessageKey a0) {
		return null;
	}
}
