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
	}
}
