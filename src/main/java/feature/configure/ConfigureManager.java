package feature.configure;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

import jclient.page.PageActions;

/**
 * The settings dialogs: the one open now, and opening the settings at a page of their tree.
 */
public class ConfigureManager {

	private volatile JDialog dialog;

	/** The settings dialog that is open, or null. */
	public JDialog getConfigureDialog() {
		JDialog d = dialog;
		return d != null && d.isDisplayable() ? d : null;
	}

	public void setConfigureDialog(JDialog dialog) {
		this.dialog = dialog;
	}

	/** Opens the settings at the page named by the path of tree nodes. */
	public void openPage(JFrame owner, String[] path) {
		PageActions.GLOBAL_CONFIGURATION.actionPerformed(new ActionEvent(owner == null ? this : owner, ActionEvent.ACTION_PERFORMED, String.join("/", path)));
	}

	/** Opens the settings at the page, over the window. */
	public void navigate(JFrame context, String[] path) {
		openPage(context, path);
	}
}
