package investment.analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;

/** Check Risk puts positions into the what-if portfolio; its analysis values them with the stand-in's risk data. */
class RiskAnalysisTest {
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
		connection.stop( DisconnectReason.DISCONNECT_BY_DESIGN );
		server.close();
	}

	/** The option chain of the symbol, as the stand-in lists it for the program. */
	private static java.util.List<jsecdef.SecurityDefinition> chain( String symbol ) throws Exception {
		java.util.List<jsecdef.SecurityDefinition> defs = new java.util.concurrent.CopyOnWriteArrayList<>();
		jfix.ContractSpec spec = new jfix.ContractSpec();
		spec.setSymbol( symbol );
		spec.setSecType( jfix.SecurityType.OPTION );
		jclient.ClientApplication.getInstance().getSecDefRequester().request( spec, new jclient.SecDefHandler() {
			public void process( jsecdef.SecDefResponse response, jclient.ClientApplication app, jclient.SecDefCallback callback ) {
				defs.addAll( response.getSecDefs() );
			}
		} );
		StandInServer.waitUntil( () -> !defs.isEmpty(), 10000 );
		return defs;
	}

	@Test
	void checkRiskValuesTheWhatIfPositions() throws Exception {
		Position2 ibm = new Position2( 8314, 100 );
		ibm.setPrice( 400 );
		PortfolioRegistry.getInstance().checkRisk( Collections.singletonList( ibm ) );

		RiskUpdateHub hub = RiskFeedHub.getInstance().getUpdateHub();
		StandInServer.waitUntil( () -> hub.getValues( PortfolioRegistry.WHAT_IF, 8314 ) != null, 10000 );
		Map v = hub.getValues( PortfolioRegistry.WHAT_IF, 8314 );
		assertNotNull( v, "no risk values for the what-if position" );
		double mark = (Double) v.get( "Mark" );
		assertTrue( mark > 0 );
		assertEquals( "IBM", v.get( "Symbol" ) );
		assertEquals( 100.0, (Double) v.get( "Position" ), 1e-9 );
		assertEquals( 100 * mark, (Double) v.get( "Market Value" ), 1e-6 );
		assertEquals( 100.0, (Double) v.get( "Delta" ), 1e-9 );
		assertEquals( 100 * mark, (Double) v.get( "Delta Dollars" ), 1e-6 );
		assertEquals( 400.0, (Double) v.get( "Avg Cost" ), 1e-9 );
		assertEquals( "OPENED", v.get( "Status" ) );
		assertNotNull( AnalysisFactory.find( PortfolioRegistry.WHAT_IF ), "the analysis window did not open" );

		// an option of the chain: its Black-Scholes value and greeks (30%, no rate) on the underlying's price
		jsecdef.SecurityDefinition def = chain( "IBM" ).get( 20 );
		String expiry = def.getExpiration();
		double k = def.getStrike();
		Position2 call = new Position2( def.getConId(), 1 );
		PortfolioRegistry.getInstance().checkRisk( Collections.singletonList( call ) );
		StandInServer.waitUntil( () -> hub.getValues( PortfolioRegistry.WHAT_IF, call.getConid() ) != null, 10000 );
		Map o = hub.getValues( PortfolioRegistry.WHAT_IF, call.getConid() );
		double t = jalrorio.dn.Calculator.yearsTo( expiry, new java.util.Date() ), sd = 0.3 * Math.sqrt( t );
		double d1 = ( Math.log( mark / k ) + sd * sd / 2 ) / sd, pdf = Math.exp( -d1 * d1 / 2 ) / Math.sqrt( 2 * Math.PI );
		double mult = (Double) o.get( "Market Value" ) / (Double) o.get( "Mark" );
		assertEquals( mark * jalrorio.dn.Calculator.cnd( d1 ) - k * jalrorio.dn.Calculator.cnd( d1 - sd ), (Double) o.get( "Mark" ), 0.01 );
		assertEquals( jalrorio.dn.Calculator.cnd( d1 ), (Double) o.get( "Delta" ) / mult, 1e-4 );
		assertEquals( pdf / ( mark * sd ), (Double) o.get( "Gamma" ) / mult, 1e-6 );
		assertEquals( mark * pdf * Math.sqrt( t ) / 100, (Double) o.get( "Vega" ) / mult, 1e-4 );
		assertEquals( -mark * pdf * 0.3 / ( 2 * Math.sqrt( t ) ) / 365, (Double) o.get( "Theta" ) / mult, 1e-4 );
		// its delta dollars are its delta at the underlying's price, not at its own
		assertEquals( mark, (Double) o.get( "Delta Dollars" ) / (Double) o.get( "Delta" ), 0.05 );
	}

	@Test
	void aResetFeedLeavesNoBondTickListenerOfTheClosedFeed() throws Exception {
		PortfolioRegistry.getInstance().checkRisk( Collections.singletonList( new Position2( 45454545, 10 ) ) );
		java.util.function.Supplier<java.util.Collection<Object>> listeners = () -> {
			jclient.ErrorCodes ust = jclient.ClientApplication.getInstance().getContractCache().lookup( 45454545 );
			return ust == null ? Collections.emptyList() : ust.getGenericTicks().getListeners( torlerel.TorleRel.SECONDARY_BOND_TICK );
		};
		StandInServer.waitUntil( () -> !listeners.get().isEmpty(), 10000 );
		Object closed = listeners.get().iterator().next();
		// the reset closes the feed and builds a new one, which subscribes the bond's tick again
		AnalysisFactory.find( PortfolioRegistry.WHAT_IF ).reinitialize();
		StandInServer.waitUntil( () -> listeners.get().stream().anyMatch( l -> l != closed ), 10000 );
		assertEquals( 1, listeners.get().size() );
	}
}
