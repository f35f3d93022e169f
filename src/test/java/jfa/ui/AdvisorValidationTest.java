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

	private static <T> T find(java.awt.Container c, Class<T> type) {
		for (java.awt.Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof java.awt.Container) {
				T found = find((java.awt.Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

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

		// the details are the model balance dialog: its warning names the group, its button repairs it and closes
		if (ClientApplication.getMainFrame() == null) {
			app.setMainFrame(new javax.swing.JFrame());
		}
		ValidationDetailsWindow details = facade.getTabPanel();
		javax.swing.SwingUtilities.invokeAndWait(details::showWarning);
		assertTrue(details.isVisible());
		JPanel warning = ModelBalanceDialog.getWarningPanel(details);
		javax.swing.JButton repair = find(warning, trader.common.tag.TagButton.class);
		javax.swing.SwingUtilities.invokeLater(repair::doClick);
		for (int i = 0; i < 50 && details.isVisible(); i++) {
			Thread.sleep(100);
			// the repair's notice
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w != details && w instanceof javax.swing.JDialog && w.isShowing()) {
					javax.swing.SwingUtilities.invokeLater(w::dispose);
				}
			}
		}
		assertEquals(Arrays.asList("DU1000"), mixed.getAccounts());
		assertFalse(details.isVisible());
		validator.validate();
		assertFalse(facade.hasGroupError());
		ValidationDetailsWindow.asDialog(facade.getTabPanel()).dispose();
	}

	@Test
	void theModelCheckTellsTheUnbalancedModels() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		app.register(belvalio.Settings.class, new belvalio.Settings());
		try (jclient.StandInServer server = new jclient.StandInServer()) {
			jconnection.service.ServiceConnection connection = server.connect().startMarketData();
			try {
				jclient.StandInServer.waitUntil(connection::hasActiveConnection, 10000);
				app.setValue("accountId", "DU1000");
				app.setValue("connected", true);
				trader.common.factory.ApplicationFactory.setAccounts("DU1000,DU2000");
				AdvisorValidator validator = new AdvisorValidator();
				java.util.List<java.util.List> got = new java.util.concurrent.CopyOnWriteArrayList<>();
				validator.addListener(list -> got.add((java.util.List) list));
				validator.validate();
				jclient.StandInServer.waitUntil(() -> got.size() == 1, 10000);
				// Growth is off its targets
				assertEquals(1, got.get(0).size());
			} finally {
				connection.stop(obtator.jconnection.DisconnectReason.DISCONNECT_BY_DESIGN);
				app.setValue("connected", null);
				app.setValue("accountId", null);
				app.setValue("modelEnabled", null);
			}
		}
	}
}
