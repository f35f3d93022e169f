/*
 * Action handler in the details window. It asks the facade's group-issue callback to repair, with
 * the active window as parent, and hides the dialog only when repair returns true.
 */
package jfa.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.FrameProvider;

class CloseWindowListener implements ActionListener {
	final ValidationDetailsWindow tabPanel;
	
	CloseWindowListener( ValidationDetailsWindow tabPanel) {
		this.tabPanel = tabPanel;
	}
	
	@Override
	public void actionPerformed( ActionEvent e) {
		if (AdvisorValidationFacade.getSelectionCallback( ValidationDetailsWindow.getOwner( tabPanel ) ).repair( FrameProvider.getActiveWindow() )) {
			ValidationDetailsWindow.asDialog( tabPanel ).setVisible( false );
		}
	}
}
