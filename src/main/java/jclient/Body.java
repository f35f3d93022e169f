package jclient;

import javax.swing.JPanel;

public class Body {
	public <R> R removeAll() {
		return null;
	}

	public <R> R setBackground(Object a0) {
		return null;
	}

	public <R> R add(JPanel a0, String a1) {
		return null;
	}
}
