package jclient.selectmenu;

import jfix.Message;

/** Told the message a keyed request answered, or why it failed. */
public interface ResultHandler {
	void onResult(Message a0);

	void onFailure(String a0, String a1);
}
