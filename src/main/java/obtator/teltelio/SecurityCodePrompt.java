/*
 * Asks the user for a security code and sends it as a ResultMessage. run closes other windows
 * through AuthDialogs.closeWindowsThen and passes on a PromptTask. showPrompt is the static way in
 * to the dialog step, which shows the dialog, sends the code and resumes the paused AuthContext.
 */
package obtator.teltelio;

import obtator.ji18n.Messages;
import obtator.jutils.ErrorLog;
import obtator.trader.common.url.HelpLinks;

class SecurityCodePrompt implements Runnable {
	final AuthSession owner;

	private final AuthCallback channel;

	private final AuthContext callbacks;

	public SecurityCodePrompt(AuthSession owner, AuthCallback channel,
			AuthContext callbacks) {
		this.owner = owner;
		this.channel = channel;
		this.callbacks = callbacks;
	}

	public void run() {
		try {
			AuthDialogs.closeWindowsThen(AuthDialogs.getDialogParent(),
					new PromptTask(this));
		} catch (Exception e) {
			ErrorLog.error(e);
		}
	}

	private void promptSecurityCode() {
		try {
			ResultMessage msg = new ResultMessage(1, owner.getUserName());

			DialogResult dialogResult = AuthDialogs.showSecurityCodeDialog(
					AuthDialogs.getDialogParent(), Messages
							.get("Enter_security_code"), HelpLinks.securityCodeHelp);

			if (dialogResult == null || dialogResult.isCanceled()) {
				// Closing the dialog returns without cancelling the channel. Only an explicit
				// cancel or a missing result calls channel.cancel.
				if (dialogResult != null && dialogResult.isClosed()) {
					return;
				}
				channel.cancel();
				return;
			}

			// A null value from a confirmed dialog is sent as an empty code.
			String code = dialogResult.getValue();
			ErrorLog.log("Security code: ***");

			// With suppressed set, the message goes out without a code and the context is not
			// resumed.
			if (!AuthMessage.suppressed) {
				if (code == null) {
					code = "";
				}

				msg.setSecurityCode(code);
				callbacks.resume();
			}

			channel.send(msg);
		} catch (Exception e) {
			ErrorLog.error(e);
		}
	}

	static void showPrompt(SecurityCodePrompt prompt) {
		prompt.promptSecurityCode();
	}
}
