package jfa.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jfa.FAController;
import jfa.groups.Group;
import jfa.groups.ListOfAccts;
import jutils.ArString;
import obtator.jutils.SwingSetup;

/** The advisor validation tab flags a group naming an unknown account, and its repair clears the flag. */
class AdvisorValidationTest {

	@Test
	void invalidGroupIsFlaggedUntilRepaired() throws Exception {
		SwingSetup.init();
		ClientApplication app = ClientApplication.getInstance();
		app.getAccountManager().setAccounts("DU1000,DU2000");
		File file = Files.createTempFile("groups", ".xml").toFile();
		file.delete();
		FAController.FAData data = app.getAdvisorController().faData();
		data.setFile(file);
		Group mixed = new Group("Mixed", new ListOfAccts(Arrays.asList("DU1000", "U999")), "NetLiq");
		data.groups().add(mixed);

		AdvisorWintabFactory factory = new AdvisorWintabFactory(app);
		AdvisorValidator validator = app.getServices().getAllocationService().getValidator();
		validator.setFactory(factory);
		AdvisorValidationFacade facade = (AdvisorValidationFacade) factory.createWintabPanel(new ArString(), "advisor", null);
		assertTrue(facade.hasGroupError());
		assertFalse(facade.isAllValid());
		assertEquals("Mixed", AdvisorValidationFacade.getSelectionCallback(facade).summarize());

		assertTrue(AdvisorValidationFacade.getSelectionCallback(facade).a(new JPanel()));
		assertEquals(Arrays.asList("DU1000"), mixed.getAccounts());
		validator.validate();
		assertFalse(facade.hasGroupError());
		ValidationDetailsWindow.b(facade.getTabPanel()).dispose();
	}
}
