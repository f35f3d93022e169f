package jclient.selectmenu;

import jfix.Message;

public class ResultHandler {
	public <R> R onResult(Message a0) {
		return null;
	}

	public <R> R onFailure(String a0, String a1) {
		return null;
	}
}
