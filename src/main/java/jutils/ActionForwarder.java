package jutils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionForwarder is a simple ActionListener that
 * delegates the call to its BaseDialog.
 *
 */
class ActionForwarder implements ActionListener {

	final BaseDialog owner;

	ActionForwarder(BaseDialog owner) { this.owner = owner; }

	/**
	 * The event itself is ignored; every action becomes the same owner.handleAction() call.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.handleAction();
	}
}
