package jfa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jfa.groups.Group;
import jfa.groups.ListOfAccts;
import jfa.profiles.Allocation;
import jfa.profiles.AllocationProfile;
import jfa.ui.GroupsProfilesValidator;

/** The advisor's groups and profiles: saved and read back, merged on import, checked against the server's accounts and repaired. */
class GroupsAndProfilesTest {
	private FAController.FAData data;
	private File file;

	@BeforeEach
	void setUp() throws Exception {
		file = Files.createTempFile("groups", ".xml").toFile();
		file.delete();
		data = ClientApplication.getInstance().getAdvisorController().faData();
		data.setFile(file);
		ClientApplication.getInstance().getAccountManager().setAccounts("DU1000,DU2000");
	}

	private static Group group(String name, String... accounts) {
		return new Group(name, new ListOfAccts(Arrays.asList(accounts)), "NetLiq");
	}

	private static AllocationProfile profile(String name, String account, double amount) {
		AllocationProfile p = new AllocationProfile(name, new AllocationProfile.Allocations(), 3);
		p.getAllocations().add(new Allocation(account, amount));
		return p;
	}

	@Test
	void savedGroupsAndProfilesAreReadBack() {
		data.groups().add(group("Growth", "DU1000", "DU2000"));
		data.profiles().add(profile("Half", "DU2000", 50));
		data.commit();

		data.setFile(file);
		Group g = (Group) data.groups().get("Growth");
		assertEquals(Arrays.asList("DU1000", "DU2000"), g.getAccounts());
		assertEquals("NetLiq", g.getMethod());
		AllocationProfile p = (AllocationProfile) data.profiles().get("Half");
		assertEquals(3, p.getType());
		Allocation a = (Allocation) p.getAllocations().get(0);
		assertEquals("DU2000", a.getAccount());
		assertEquals(50, a.getAmount());
	}

	@Test
	void importReplacesEntriesOfTheSameName() {
		data.groups().add(group("Growth", "DU1000"));
		data.groups().add(group("Income", "DU2000"));
		Vector imported = new Vector(Arrays.asList(group("Growth", "DU2000")));
		FAUtils.mergeInto(data.groups(), imported);
		assertEquals(2, data.groups().size());
		assertEquals(Arrays.asList("DU2000"), ((Group) data.groups().get("Growth")).getAccounts());
	}

	@Test
	void unknownAccountsAreFoundAndRepaired() {
		Group bad = group("Mixed", "DU1000", "XX9");
		AllocationProfile badProfile = profile("Other", "XX9", 10);
		data.groups().add(group("Fine", "DU1000"));
		data.groups().add(bad);
		data.profiles().add(badProfile);

		List groups = FAUtils.findNonEmptyLists(data.groups().values());
		List profiles = FAUtils.findNonEmptyLists(data.profiles().values());
		assertEquals(Arrays.asList(bad), groups);
		assertEquals(Arrays.asList(badProfile), profiles);

		GroupsProfilesValidator validator = new GroupsProfilesValidator(new FAListAction(), groups, profiles, true);
		assertEquals("Mixed\nOther", validator.summarize());
		assertTrue(validator.repair(new JPanel()));
		assertEquals(Arrays.asList("DU1000"), bad.getAccounts());
		assertTrue(badProfile.getAllocations().isEmpty());
		assertTrue(FAUtils.findNonEmptyLists(data.groups().values()).isEmpty());
		assertTrue(file.exists());
	}

	@Test
	void theExportDialogStaysClosedAfterCancel() throws Exception {
		javax.swing.SwingUtilities.invokeLater(() -> new FAGroupsAndProfilesExporter().showExportDialog());
		jclient.StandInServer.waitUntil(() -> exportDialog() != null, 10000);
		try {
			javax.swing.SwingUtilities.invokeAndWait(() -> exportDialog().getCancelButton().doClick());
			javax.swing.SwingUtilities.invokeAndWait(() -> { });
			assertNull(exportDialog(), "shown again after Cancel");
		} finally {
			javax.swing.SwingUtilities.invokeLater(() -> { if (exportDialog() != null) exportDialog().dispose(); });
		}
	}

	private static FAGroupsAndProfilesExporter$ExportDlg exportDialog() {
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			if (w instanceof FAGroupsAndProfilesExporter$ExportDlg && w.isShowing()) {
				return (FAGroupsAndProfilesExporter$ExportDlg) w;
			}
		}
		return null;
	}

	@Test
	void anUnreadableSavedFileIsNotOverwritten() throws Exception {
		Files.writeString(file.toPath(), "<groups");
		data.setFile(file);
		data.groups().add(group("Growth", "DU1000"));
		assertThrows(IllegalStateException.class, () -> data.commit());
		assertEquals("<groups", Files.readString(file.toPath()));
	}
}
