package jalrotor.postexpiry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jclient.ErrorCodes;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;

/** Post-expiry margins: every group's contracts are asked of the server by conid, and the batch completes once. */
class MarginRequestBatchTest {
	private StandInServer server;
	private ServiceConnection connection;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer();
		ControlConnection control = server.connect();
		connection = control.startMarketData();
	}

	@AfterEach
	void stop() throws Exception {
		connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		server.close();
	}

	@Test
	void groupsGetTheirContractsFromTheServerAndAreListedByLabel() throws Exception {
		ContractGroup msft = new ContractGroup(100, 30);
		msft.addConIds(Arrays.asList(272093));
		ContractItem msftItem = new ContractItem(272093, 100);
		msft.addContracts(Arrays.asList(msftItem));
		ContractGroup apple = new ContractGroup(200, 150);
		apple.addConIds(Arrays.asList(265598));
		ContractItem appleItem = new ContractItem(265598, 200);
		apple.addContracts(Arrays.asList(appleItem));

		MarginRequestBatch batch = new MarginRequestBatch();
		batch.addGroup(msft);
		batch.addGroup(apple);
		AtomicInteger completions = new AtomicInteger();
		batch.requestMargins(b -> {
			assertSame(batch, b);
			completions.incrementAndGet();
		});

		StandInServer.waitUntil(() -> completions.get() == 1, 5000);
		Thread.sleep(200);
		assertEquals(1, completions.get());
		assertEquals("MSFT", msftItem.getContract().getSymbol());
		assertEquals("AAPL", appleItem.getContract().getSymbol());

		List rows = batch.getAllContracts();
		assertEquals(2, rows.size());
		// each group is labelled by its contract's description, in order
		assertEquals("APPLE INC", ((AbstractChangeRow) rows.get(0)).getName());
		assertEquals("MICROSOFT CORP", ((AbstractChangeRow) rows.get(1)).getName());
	}

	@Test
	void aConidTheServerDoesNotKnowStillCompletesItsGroup() throws Exception {
		ContractGroup group = new ContractGroup(10, 1);
		group.addConIds(Arrays.asList(999999));
		ContractItem item = new ContractItem(999999, 10);
		group.addContracts(Arrays.asList(item));
		MarginRequestBatch batch = new MarginRequestBatch();
		batch.addGroup(group);
		AtomicInteger completions = new AtomicInteger();
		batch.requestMargins(b -> completions.incrementAndGet());

		StandInServer.waitUntil(() -> completions.get() == 1, 5000);
		assertSame(ErrorCodes.EMPTY, item.getContract());
	}

	@Test
	void anEmptyBatchCompletesAtOnce() {
		AtomicInteger completions = new AtomicInteger();
		new MarginRequestBatch().requestMargins(b -> completions.incrementAndGet());
		assertEquals(1, completions.get());
	}
}
