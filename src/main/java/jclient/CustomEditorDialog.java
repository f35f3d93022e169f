package jclient;

import jalrotor.def.AccountSpec;

public class CustomEditorDialog {
	public CustomEditorDialog() {
	}

	public CustomEditorDialog(BulletinHolder a0, int a1, String a2, AccountSpec a3, String a4) {
	}

	public <R> R setVisible(boolean a0) {
		return null;
	}
}
