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

	static JDialog asDialog(ValidationDetailsWindow window) {
		return window;
	}
}
