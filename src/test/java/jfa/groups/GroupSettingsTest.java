package jfa.groups;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jfa.FAController;
import jfa.profiles.AllocationProfile;
import jfa.profiles.ProfileAdapter;

/** The group settings of the Groups And Profiles window: the group's profiles, the aggregated P&L limit, the minimum group's deletion. */
class GroupSettingsTest {
	private FAController fa;
	private File file;

	@BeforeEach
	void setUp() throws Exception {
		file = Files.createTempFile("groups", ".xml").toFile();
		file.delete();
		fa = ClientApplication.getInstance().getAdvisorController();
		fa.faData().setFile(file);
		ClientApplication.getInstance().getAccountManager().setAccounts("DU1000,DU2000");
		fa.faData().groups().add(new Group("$FA_MIN_GROUP$", new ListOfAccts(Arrays.asList("DU1000")), "NetLiq"));
		fa.faData().groups().add(new Group("Growth", new ListOfAccts(Arrays.asList("DU2000")), "NetLiq"));
		fa.faData().profiles().add(new AllocationProfile("Half", new AllocationProfile.Allocations(), 3));
		fa.faData().commit();
	}

	@Test
	void settingsChooseProfilesStoreTheLimitAndDeleteTheMinimumGroup() {
		GroupController controller = new GroupController(fa);
		GroupSettingsPanel panel = controller.getPanel();
		panel.refresh();
		ProfileAdapter adapter = find(panel, ProfileAdapter.class);
		JList available = adapter.getAvailableList();
		assertEquals(1, available.getModel().getSize());
		available.setSelectedIndex(0);
		adapter.addSelected();
		assertEquals("Half", fa.faData().getSelected().get(0).toString());
		assertEquals(1, adapter.getSelectedList().getModel().getSize());
		assertEquals(0, available.getModel().getSize());

		((JSpinner.DefaultEditor) find(panel, JSpinner.class).getEditor()).getTextField().setText("7");
		controller.save();
		assertEquals(7, fa.getSettings().getAllocationSettings().getMaxAccountsForAggregatedPnl());

		JButton delete = findButton(panel, "Delete");
		assertTrue(delete.isEnabled());
		assertTrue(controller.deleteGroup("$FA_MIN_GROUP$"));
		fa.faData().setFile(file);
		assertEquals(Arrays.asList("Growth"), fa.faData().getGroups());
		assertFalse(controller.deleteGroup("$FA_MIN_GROUP$"));
	}

	@Test
	void deletingTheMinimumGroupKeepsTheSelectedProfile() {
		GroupController controller = new GroupController(fa);
		controller.getPanel().refresh();
		AllocationProfile half = (AllocationProfile) fa.faData().profiles().get("Half");
		GroupController.getGroupModel(controller).getProfileSelection().setProfile(half);
		assertTrue(controller.deleteGroup("$FA_MIN_GROUP$"));
		assertEquals(half, GroupController.getGroupModel(controller).getProfileSelection().getProfile());
	}

	@Test
	void cancelGivesBackTheProfilesChosenBefore() throws Exception {
		// none chosen before the dialog (the data outlives the other test)
		fa.faData().getSelected().clear();
		GroupController controller = new GroupController(fa);
		ProfileAdapter adapter = find(controller.getPanel(), ProfileAdapter.class);
		SwingUtilities.invokeLater(() -> controller.show(null));
		jclient.StandInServer.waitUntil(() -> controller.getPanel().isShowing(), 10000);
		SwingUtilities.invokeAndWait(() -> {
			adapter.getAvailableList().setSelectedIndex(0);
			adapter.addSelected();
			findButton(SwingUtilities.getWindowAncestor(controller.getPanel()), "Cancel").doClick();
		});
		assertTrue(fa.faData().getSelected().isEmpty());
		// as the next Settings shows them: Half available once, none chosen
		controller.getPanel().refresh();
		assertEquals(1, adapter.getAvailableList().getModel().getSize());
		assertEquals(0, adapter.getSelectedList().getModel().getSize());
	}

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

	private static JButton findButton(java.awt.Container c, String text) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof JButton && text.equals(((JButton) child).getText())) {
				return (JButton) child;
			}
			if (child instanceof java.awt.Container) {
				JButton found = findButton((java.awt.Container) child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
