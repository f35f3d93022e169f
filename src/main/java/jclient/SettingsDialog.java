package jclient;

import javax.swing.JFrame;

public class SettingsDialog {
	/** Opens the settings at the section's page, over the frame. */
	public void show(Object a0, JFrame a1) {
		ClientApplication.getInstance().getConfigurator().openPage(a1, new String[] { String.valueOf(a0) });
	}
}
