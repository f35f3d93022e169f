package jalrotor.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jalrotor.def.AccountSpec;
import jclient.ClientApplication;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfa.FAController;
import jfa.groups.Group;
import jfa.groups.ListOfAccts;
import obtator.jconnection.DisconnectReason;

/** The advisor's models: listed, created and deleted through the model manager against the stand-in's models.txt. */
class ModelManagerTest {
	private StandInServer server;
	private ServiceConnection connection;
	private ModelManager manager;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer();
		ControlConnection control = server.connect();
		connection = control.startMarketData();
		ClientApplication app = ClientApplication.getInstance();
		app.getAccountManager().setAccounts("DU1000,DU2000");
		app.setValue("accountId", "DU1000");
		app.setValue("modelEnabled", true);
		app.setValue("modelCreationAllowed", true);
		app.refreshModels();
		manager = app.getModelManager();
	}

	@AfterEach
	void stop() throws Exception {
		connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		server.close();
	}

	private static Object await(AtomicReference result) throws InterruptedException {
		StandInServer.waitUntil(() -> result.get() != null, 5000);
		return result.getAndSet(null);
	}

	private Set names(String account) throws InterruptedException {
		AtomicReference result = new AtomicReference();
		manager.requestModels(account, result::set);
		Set names = new TreeSet();
		for (Object spec : (Set) await(result))
			names.add(((AccountSpec) spec).getModel());
		return names;
	}

	@Test
	void modelsAreListedCreatedAndDeleted() throws Exception {
		assertEquals(new TreeSet(Arrays.asList("Growth", "Income")), names("DU1000"));

		AtomicReference result = new AtomicReference();
		manager.createModel(new AccountSpec("DU1000", "Value"), result::set);
		assertEquals(true, await(result));
		assertTrue(manager.hasModel("DU1000", "Value"));
		assertTrue(manager.getPendingModels().isEmpty());

		manager.requestAccounts("Income", result::set);
		assertEquals(new HashSet(Arrays.asList("DU1000", "DU2003", "DU2004")), await(result));

		// from the event thread, as the program deletes: the answers then wait until the requests are all out
		StandInServer.onEventThread(() -> {
			manager.deleteModels(Arrays.asList(new AccountSpec("DU1000", "Value"), new AccountSpec("DU1000", "Income")), result::set);
			return null;
		});
		assertEquals(true, await(result));
		assertFalse(manager.hasModel("DU1000", "Income"));
		assertEquals(new TreeSet(Arrays.asList("Growth")), names("DU1000"));
	}

	@Test
	void anEmptyDeletionAndAnUnknownAccountAnswerAtOnce() throws Exception {
		AtomicReference result = new AtomicReference();
		manager.deleteModels(new HashSet(), result::set);
		assertEquals(true, result.get());
		manager.requestModels("XX9", result::set);
		assertEquals(new HashSet(), result.get());
		// a restricted account has no models to ask for
		ClientApplication.getInstance().getAccountManager().setRestricted("DU1000", true);
		try {
			result.set(null);
			manager.requestModels("DU1000", result::set);
			assertEquals(new HashSet(), result.get());
		} finally {
			ClientApplication.getInstance().getAccountManager().setRestricted("DU1000", false);
		}
	}

	@Test
	void aGroupHoldingTheSelectedAccountListsTheOtherMembersModels() throws Exception {
		File file = Files.createTempFile("groups", ".xml").toFile();
		file.delete();
		FAController.FAData data = ClientApplication.getInstance().groupManager().faData();
		data.setFile(file);
		ClientApplication.getInstance().getAccountManager().setAccounts("DU1000,DU2001");
		data.groups().add(new Group("Both", new ListOfAccts(Arrays.asList("DU1000", "DU2001")), "NetLiq"));
		// the selected DU1000 is skipped: the answer is DU2001's models alone
		Set alone = names("DU2001");
		assertTrue(alone.contains("Growth"));
		assertEquals(alone, names("Both"));
	}
}
