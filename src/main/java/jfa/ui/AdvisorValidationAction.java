package jfa.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

import jclient.ClientApplication;

import jutils.ArString;

/**
 * Opens the advisor validation tab: its status panel in a window of its own. The factory's
 * validation runs each time it opens.
 */
public class AdvisorValidationAction extends AbstractAction {
	private AdvisorWintabFactory factory;
	private JFrame frame;

	public AdvisorValidationAction() {
		super(AdvisorWintabFactory.title);
	}

	public void actionPerformed(ActionEvent e) {
		ClientApplication app = ClientApplication.getInstance();
		if (factory == null) {
			factory = new AdvisorWintabFactory(app);
			app.getServices().getAllocationService().getValidator().setFactory(factory);
		}
		AdvisorValidationFacade facade = (AdvisorValidationFacade) factory.createWintabPanel(new ArString(), AdvisorWintabFactory.title, null);
		factory.refreshValidation();
		if (frame == null) {
			frame = new JFrame(AdvisorWintabFactory.title);
			frame.getContentPane().add(facade.getWindowPanel().getView());
			frame.setSize(360, 160);
			frame.setLocationRelativeTo(ClientApplication.getMainFrame());
		}
		frame.setVisible(true);
		frame.toFront();
	}

	/** The window, once opened. */
	public JFrame getFrame() {
		return frame;
	}
}
