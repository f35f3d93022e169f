package jalrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jalrorio.strategy.ComboContract;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;
import jsecdef.LegInfo;
import jsecdef.LegList;
import jsecdef.SecurityDefinition;
import jsecdef.SecurityList;
import obtator.jconnection.DisconnectReason;

/** Bags are resolved one after another from the server's contracts; a bag with a leg the server does not know is dropped. */
class MassIcsBagProcessorTest {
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

	private static ComboContract bag(String id, int... conids) {
		SecurityDefinition def = new SecurityDefinition();
		def.setSymbol(id);
		def.setSecType(SecurityType.COMBO);
		def.setExchange("SMART");
		LegList legs = new LegList(id);
		for (int i = 0; i < conids.length; i++) {
			legs.addLeg(new LegInfo(conids[i], 1, i == 0 ? 'B' : 'S'));
		}
		return new ComboContract(def, legs);
	}

	@Test
	void resolvedBagsAreKeptAndAnUnknownLegDropsItsBag() throws Exception {
		ComboContract pair = bag("PAIR", 272093, 265598);
		ComboContract broken = bag("BROKEN", 272093, 999999);
		SecurityList pending = new SecurityList();
		pending.add(pair);
		pending.add(broken);
		AtomicReference<List> done = new AtomicReference<List>();
		AtomicReference<SecurityList> contracts = new AtomicReference<SecurityList>();

		new MassIcsBagProcessor(pending, (completed, bags) -> {
			contracts.set(completed);
			done.set(bags);
		}).start();

		StandInServer.waitUntil(() -> done.get() != null, 5000);
		assertEquals(1, done.get().size());
		LegBag resolved = (LegBag) done.get().get(0);
		assertSame(pair.getSecurityDefinition(), resolved.getContract());
		assertEquals(2, resolved.getResolvedCount());
		assertEquals("MSFT", findSymbol(resolved, 272093));
		assertEquals("AAPL", findSymbol(resolved, 265598));
		assertEquals(1, contracts.get().size());
		assertEquals(1, pair.getLegList().getBags().size());
		assertEquals(0, broken.getLegList().getBags().size());
	}

	private static String findSymbol(LegBag bag, int conid) {
		return bag.find(Integer.toString(conid)).getDefinition().getSymbol();
	}
}
