package jclient;

public class DialogLauncher {
	public static <R> R getDialog(DialogLauncher a0) {
		return null;
	}
}
