package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.FixMessage;
import obtator.jconnection.DisconnectReason;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ModelSummaryRequestManagerTest {

	private final BlockingQueue<String[]> sent = new LinkedBlockingQueue<>();

	@AfterEach
	void noTransport() {
		DispatchQueueHandler.setTransport(null);
	}

	private static FixMessage reply(String id, String value) {
		return new FixMessage("35=U" + FixMessage.SEPARATOR + ModelSummaryRequest.TAG_REQUEST_ID + "=" + id
				+ FixMessage.SEPARATOR + "6917=" + value + FixMessage.SEPARATOR);
	}

	@Test
	void beforeInitializeTheCallbackGetsNullAtOnce() {
		ModelSummaryRequestManager manager = new ModelSummaryRequestManager();
		List<Object> got = new CopyOnWriteArrayList<>();
		manager.requestNew("MODEL1", reply -> got.add(String.valueOf(reply)));
		assertEquals(List.of("null"), got);
	}

	@Test
	void oneRequestAwaitsItsReplyAtATime() throws Exception {
		DispatchQueueHandler.setTransport((id, request) -> sent.add(new String[] { id, request.toString() }));
		ModelSummaryRequestManager manager = new ModelSummaryRequestManager();
		manager.initialize();
		BlockingQueue<FixMessage> first = new LinkedBlockingQueue<>();
		BlockingQueue<FixMessage> second = new LinkedBlockingQueue<>();
		manager.requestNew("MODEL1", first::add);
		manager.requestModify("ACC2", second::add);

		String[] one = sent.poll(5, TimeUnit.SECONDS);
		assertEquals("N:MODEL1", one[1]);
		// the second waits while the first is unanswered
		assertNull(sent.poll(300, TimeUnit.MILLISECONDS));

		// a reply to another id is dropped
		manager.dispatchResponse(reply("nope", "1"));
		assertNull(sent.poll(300, TimeUnit.MILLISECONDS));
		assertTrue(first.isEmpty());

		manager.dispatchResponse(reply(one[0], "42"));
		FixMessage got = first.poll(5, TimeUnit.SECONDS);
		assertEquals("42", got.getString(6917));

		String[] two = sent.poll(5, TimeUnit.SECONDS);
		assertEquals("M:ACC2", two[1]);
		manager.dispatchResponse(reply(two[0], "7"));
		assertEquals("7", second.poll(5, TimeUnit.SECONDS).getString(6917));
	}

	@Test
	void theServerAnswersTheApplicationsRequestsFromItsAccountData() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			ControlConnection control = server.connect();
			ServiceConnection connection = control.startMarketData();
			try {
				BlockingQueue<FixMessage> got = new LinkedBlockingQueue<>();
				app.getModelRequests().requestNew("DU1000", got::add);
				app.getModelRequests().requestNew("DU9999", got::add);
				FixMessage first = got.poll(10, TimeUnit.SECONDS);
				// the first cash line and the positions at their cost: 25000 + 100 * 152.30 + 50 * 188.10 - 20 * 410.75
				assertEquals(List.of(41420.0), List.copyOf(ModelSummaryRequestManager.accountsFrom(first, null, 6917).values()));
				// an unknown account has no value
				assertTrue(ModelSummaryRequestManager.accountsFrom(got.poll(10, TimeUnit.SECONDS), null, 6917).isEmpty());
			} finally {
				connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
			}
		}
	}
}
