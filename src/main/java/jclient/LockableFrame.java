package jclient;

import javax.swing.JFrame;

public class LockableFrame extends JFrame {
	public <R> R lock() {
		return null;
	}

	public <R> R unlock() {
		return null;
	}
}
