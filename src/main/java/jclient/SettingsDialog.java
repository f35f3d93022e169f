package jclient;

import javax.swing.JFrame;

public class SettingsDialog {
	public <R> R show(Object a0, JFrame a1) {
		return null;
	}
}
