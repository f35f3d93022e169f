package jclient;

public class DialogLauncher {
	public static LaunchedDialog getDialog(DialogLauncher a0) {
		return null;
	}
}
