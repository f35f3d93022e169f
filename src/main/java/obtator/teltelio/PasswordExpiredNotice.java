/*
 * Runnable that closes any open PasswordDialog and then shows the dialog again with the localized
 * password-expired text, placed relative to the given parent component.
 */
package obtator.teltelio;

import java.awt.Component;

import obtator.ji18n.Messages;

class PasswordExpiredNotice implements Runnable {
	final Component parent;

	PasswordExpiredNotice(Component parent) {
		this.parent = parent;
	}

	public void run() {
		PasswordDialog pdialog = PasswordDialog.getInstance();
		if (!AuthMessage.suppressed) {
			if (pdialog != null) {
				pdialog = PasswordDialog.getInstance();
				PasswordDialog.close(pdialog);
			}
		} else
			PasswordDialog.close(pdialog);

		PasswordDialog.showDialog(Messages.get("Password_expired"), parent,
				null);
	}
}
