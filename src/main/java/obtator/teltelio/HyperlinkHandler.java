/*
 * Opens help pages for links activated in a PasswordDialog: a description containing #change_pass
 * opens the change-password page and returns; otherwise one containing #contact_cs opens contact
 * support.
 */
package obtator.teltelio;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import obtator.trader.common.url.HelpLinks;

class HyperlinkHandler implements HyperlinkListener {
	final PasswordDialog dialog;

	HyperlinkHandler(PasswordDialog pd) {
		dialog = pd;
	}

	public void hyperlinkUpdate(HyperlinkEvent event) {
		if (HyperlinkEvent.EventType.ACTIVATED.equals(event.getEventType())) {
			String description = event.getDescription();
			boolean condition = description.contains("#change_pass");
			
			if (!AuthMessage.suppressed) {
				if (condition) {
					HelpLinks.changePassword.open(PasswordDialog.getOwnerComponent(dialog));

					if (!AuthMessage.suppressed)
						return;
				}

				condition = description.contains("#contact_cs");
			}

			// With suppressed set, condition still holds the #change_pass test here.
			if (condition) {
				HelpLinks.contactSupport
						.open(PasswordDialog.getOwnerComponent(dialog));
			}
		}
	}
}
