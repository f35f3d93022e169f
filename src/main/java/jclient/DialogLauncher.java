package jclient;

public class DialogLauncher {
	private final LaunchedDialog dialog;

	public DialogLauncher() {
		this(null);
	}

	/** Shows the dialog (DialogShower) when it is run. */
	public DialogLauncher(LaunchedDialog dialog) {
		this.dialog = dialog;
	}

	public static LaunchedDialog getDialog(DialogLauncher a0) {
		return a0.dialog;
	}
}
