package veldaren;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;

import jclient.ClientApplication;

import trader.common.DialogKind;

/**
 * Dialog of the application, known by a name under which its place is kept.
 */
public class ManagedDialog extends JDialog {

	private final ClientApplication app;
	private final String name;

	public ManagedDialog(ClientApplication app, String name, Window owner, String title, boolean modal, DialogKind kind) {
		super(owner, title, modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
		this.app = app;
		this.name = name;
		setName(name);
		if (kind == DialogKind.UNDECORATED) {
			setUndecorated(true);
		}
	}

	public ClientApplication getApp() {
		return app;
	}

	public String getDialogName() {
		return name;
	}
}
