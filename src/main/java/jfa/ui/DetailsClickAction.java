package jfa.ui;

import jclient.ClientApplication;

class DetailsClickAction implements Runnable {
	final ValidationStatusPanel panel;
	
	DetailsClickAction( ValidationStatusPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void run() {
		// Clears the flag that setValidation and setSelection raise with setIssues(true), then rebuilds
		// both tabs.
		ClientApplication.getInstance().getAdvisorStartupCheck().O().setIssues( false);
		ValidationStatusPanel.getFacade(panel).getAdvisorContent().refreshTabs();
	}
}
