package jfa.ui;

import javax.swing.JDialog;

/**
 * The details of the advisor validation: the model balance dialog of the facade, showing the
 * unbalanced models and the groups and profiles that name unknown accounts.
 */
class ValidationDetailsWindow extends ModelBalanceDialog {

	ValidationDetailsWindow(AdvisorValidationFacade facade) {
		super(facade);
	}

	/** Shows the model result. */
	void showModelResult() {
		showModelBalance();
	}

	/** Shows the groups and profiles that name unknown accounts. */
	void showAccountWarning() {
		showWarning();
	}

	static AdvisorValidationFacade getFacade(ValidationDetailsWindow window) {
		return getOwner(window);
	}

	static JDialog asDialog(ValidationDetailsWindow window) {
		return window;
	}
}
