package jalrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jclient.ErrorCodes;
import jclient.StandInServer;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

import obtator.jconnection.DisconnectReason;

/**
 * An EFP's destinations are the smart destinations its stock leg trades on, as the server defines
 * the stock; they are asked for once per stock, and a combo that is no EFP, or an EFP without a
 * stock leg, has none.
 */
class EfpDestinationQueryManagerTest {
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

	private static ErrorCodes combo(SecurityType type, String symbol, int conid, SecurityType legType) {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(conid);
		def.setSymbol(symbol);
		def.setSecType(legType);
		ContractRecord leg = new ContractRecord(1, ContractRecord.SIDE_BUY, def);
		leg.setSymbol(symbol);
		leg.setSecurityType(legType);
		LegBag legs = new LegBag(symbol + " EFP", null);
		legs.add(leg);
		ErrorCodes combo = new ErrorCodes();
		combo.setSymbol(symbol);
		combo.setSecurityType(type);
		combo.setLegs(legs);
		return combo;
	}

	@Test
	void theStockLegsSmartDestinationsAreAskedOnceAndOtherCombosHaveNone() throws Exception {
		EfpDestinationQueryManager manager = new EfpDestinationQueryManager();
		ErrorCodes efp = combo(SecurityType.EFP, "IBM", 8314, SecurityType.STOCK);
		AtomicReference<Collection> names = new AtomicReference<Collection>();
		manager.requestDestinations(efp, names::set);
		StandInServer.waitUntil(() -> names.get() != null, 5000);
		// IBM trades on SMART and NYSE: only the smart one is an EFP destination
		assertEquals(Collections.singleton("SMART"), names.get());
		assertEquals(new HashSet(names.get()), new HashSet(manager.destinationsFor(efp)));

		// the second request is answered from what the first found, at once
		AtomicReference<Collection> again = new AtomicReference<Collection>();
		manager.requestDestinations(combo(SecurityType.EFP, "IBM", 8314, SecurityType.STOCK), again::set);
		assertEquals(names.get(), again.get());
		// the stand-in lists no EFP contracts, so no destination has a count
		assertNull(manager.getCount(efp, "SMART"));

		AtomicReference<Collection> none = new AtomicReference<Collection>();
		manager.requestDestinations(combo(SecurityType.COMBO, "IBM", 8314, SecurityType.STOCK), none::set);
		assertTrue(none.get().isEmpty());
		none.set(null);
		manager.requestDestinations(combo(SecurityType.EFP, "ES", 495512563, SecurityType.FUTURE), none::set);
		assertTrue(none.get().isEmpty());
	}
}
