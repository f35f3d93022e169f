/*
 * Runnable that closes any open PasswordDialog and then shows a localized message saying the
 * password expires in the stored number of days.
 */
package obtator.teltelio;

import obtator.ji18n.Messages;

class PasswordExpiryNotice implements Runnable {
	final long daysLeft;

	PasswordExpiryNotice(long daysLeft) {
		this.daysLeft = daysLeft;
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

		PasswordDialog.showMessage(Messages.format("Password_to_expire",
				new String[] { String.valueOf(daysLeft) }));
	}
}
