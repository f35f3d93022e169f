package trader.action;

import java.awt.event.ActionEvent;

import jclient.ClientApplication;
import jclient.MainWindow;

import jutils.Logger;

import trader.common.WindowPlacement;

/**
 * Opens the program's help: the first of the help links the server sent, in the browser.
 */
public class OpenWindowAction extends BaseAction {

	private final WindowPlacement placement;

	public OpenWindowAction(WindowPlacement placement) {
		super("Help");
		this.placement = placement;
	}

	public WindowPlacement getPlacement() {
		return placement;
	}

	public void execute(ActionEvent e) {
		Object value = ClientApplication.current().getValue(MainWindow.HELP_LINKS_KEY);
		String lines = value == null ? "" : value.toString();
		for (String line : lines.split("\n")) {
			int eq = line.indexOf('=');
			if (eq > 0) {
				ClientApplication.current().openUrl(line.substring(eq + 1).trim());
				return;
			}
		}
		Logger.showMessage(null, "No help links");
	}
}
