package jclient.popup;

public class ShowHelpListener {

	public ShowHelpListener() {
	}

	public ShowHelpListener(ShowHelpMenuItem p0) {
	}
}
