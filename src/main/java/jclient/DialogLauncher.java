package jclient;

public class DialogLauncher {
	public static Dialog getDialog(DialogLauncher a0) {
		return null;
	}
}
