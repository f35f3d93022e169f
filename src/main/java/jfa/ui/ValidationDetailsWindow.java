package jfa.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import jclient.ClientApplication;

import ji18n.Language;

/**
 * The details of the advisor validation: a Models tab and a Groups and Profiles tab whose Repair
 * drops the unknown accounts.
 */
class ValidationDetailsWindow {
	private final AdvisorValidationFacade facade;
	private final JDialog dialog;
	private final JTextArea modelsText = new JTextArea(8, 40);
	private final JTextArea groupsText = new JTextArea(8, 40);
	private final JButton repairButton = new JButton(Language.get("Remove_Invalid_Accounts"));

	ValidationDetailsWindow(AdvisorValidationFacade facade) {
		this.facade = facade;
		dialog = new JDialog(ClientApplication.getMainFrame(), AdvisorWintabFactory.title);
		modelsText.setEditable(false);
		groupsText.setEditable(false);
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab(Language.get("Models"), new JScrollPane(modelsText));
		JPanel groups = new JPanel(new BorderLayout());
		groups.add(new JScrollPane(groupsText), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(repairButton);
		groups.add(buttons, BorderLayout.SOUTH);
		tabs.addTab(Language.get("Groups_And_Profiles"), groups);
		repairButton.addActionListener(new CloseWindowListener(this));
		dialog.getContentPane().add(tabs);
		dialog.pack();
		dialog.setLocationRelativeTo(ClientApplication.getMainFrame());
	}

	/** Shows the model result. */
	void c() {
		modelsText.setText(facade.hasModelError() ? Language.get("Some_Models_are_unbalanced") : Language.get("No_advisor_validation_warning"));
		show();
	}

	/** Shows the groups and profiles that name unknown accounts. */
	void d() {
		GroupValidationIssues issues = AdvisorValidationFacade.getSelectionCallback(facade);
		groupsText.setText(issues == null ? Language.get("All_Groups_And_Profiles_Are_Valid") : issues.summarize());
		repairButton.setEnabled(issues != null);
		show();
	}

	private void show() {
		if (!dialog.isVisible()) {
			dialog.setVisible(true);
		}
	}

	static AdvisorValidationFacade a(ValidationDetailsWindow window) {
		return window.facade;
	}

	static JDialog b(ValidationDetailsWindow window) {
		return window.dialog;
	}
}
