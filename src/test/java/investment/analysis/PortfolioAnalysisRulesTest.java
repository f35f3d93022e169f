package investment.analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import jalrotor.PortfolioType;
import jbasket.BasketLine;
import jsecdef.SecDef;
import jsecdef.SecDefResult;
import jsecdef.SecurityDefinition;
import talrenex.ModelValue;

/** The analysis' model rules and the basket import's answers. */
class PortfolioAnalysisRulesTest {

	@Test
	void modelsAddUpSignedByTheirSideAndOlderVersionsAreDropped() {
		Portfolio pf = new Portfolio( "models", PortfolioType.PENDING );
		PortfolioAnalysis analysis = new PortfolioAnalysis( pf );
		try {
			// side 49 adds, any other side subtracts
			analysis.updateModel( new ModelValue( "a", "eq/8314", 1, 49, 30, false, null ) );
			analysis.updateModel( new ModelValue( "b", "eq/8314", 1, 50, 10, false, null ) );
			assertEquals( 20, pf.getPosition( 8314 ).getQuantity(), 1e-9 );
			// an older version of a model changes nothing, a newer one replaces it
			analysis.updateModel( new ModelValue( "a", "eq/8314", 0, 49, 100, false, null ) );
			assertEquals( 20, pf.getPosition( 8314 ).getQuantity(), 1e-9 );
			analysis.updateModel( new ModelValue( "a", "eq/8314", 2, 49, 50, false, null ) );
			assertEquals( 40, pf.getPosition( 8314 ).getQuantity(), 1e-9 );
			// a quick model counts its position's market value; an unknown one counts nothing
			Position2 valued = new Position2( 1, 10 );
			valued.setPrice( 2.5 );
			Position2 unknown = new Position2( 1, 1 );
			unknown.setPrice( Double.MAX_VALUE );
			analysis.updateModel( new ModelValue( "q", "fx/777", 1, 49, 0, true, valued ) );
			analysis.updateModel( new ModelValue( "u", "fx/777", 1, 49, 0, true, unknown ) );
			assertEquals( 25, pf.getPosition( 777 ).getQuantity(), 1e-9 );
			// a total of zero adds no position, but sets a held one to zero; a bad path stores nothing
			analysis.updateModel( new ModelValue( "z", "eq/55", 1, 49, 0, false, null ) );
			assertNull( pf.getPosition( 55 ) );
			analysis.updateModel( new ModelValue( "b", "eq/8314", 2, 50, 50, false, null ) );
			assertEquals( 0, pf.getPosition( 8314 ).getQuantity(), 1e-9 );
			analysis.updateModel( new ModelValue( "bad", "eq/x", 1, 49, 5, false, null ) );
			assertEquals( 2, pf.getSize() );
		} finally {
			analysis.shutdown();
		}
	}

	@Test
	void eventsAfterAResetAreDispatchedOnceTheResetIsDone() throws Exception {
		jclient.ClientApplication.getInstance().setValue( "live", true );
		Portfolio pf = new Portfolio( "reset", PortfolioType.IB );
		PortfolioAnalysis analysis = new PortfolioAnalysis( pf );
		java.util.concurrent.BlockingQueue tasks = AppContext.getInstance().getTaskQueue();
		java.util.concurrent.CountDownLatch reached = new java.util.concurrent.CountDownLatch( 1 );
		java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch( 1 );
		try {
			analysis.stateChanged( new portfolio.PortfolioUpdateEvent( pf, portfolio.PortfolioChangeEvent.EventType.s_RESET, null ) );
			// the reset has run once the worker takes the next task, which holds it
			tasks.add( (Runnable) () -> {
				reached.countDown();
				try { gate.await(); } catch ( InterruptedException e ) { }
			} );
			assertTrue( reached.await( 5, java.util.concurrent.TimeUnit.SECONDS ) );
			analysis.stateChanged( new portfolio.PortfolioUpdateEvent( pf, portfolio.PortfolioChangeEvent.EventType.s_POSITION, new Position2( 8314, 10 ) ) );
			assertTrue( tasks.stream().anyMatch( t -> t instanceof EventDispatchTask ), "the position's event waits in the cache" );
		} finally {
			gate.countDown();
			jclient.ClientApplication.getInstance().setValue( "live", null );
			analysis.shutdown();
		}
	}

	@Test
	void basketAnswersMakePositionsOrLogTheLineAndTheLastOneFinishes() throws Exception {
		Portfolio pf = new Portfolio( "basket", PortfolioType.PENDING );
		List lines = Arrays.asList( BasketLine.parse( "b1", "IBM,STK,SMART,USD,100" ), BasketLine.parse( "b1", "NOPE,STK,SMART,USD,5" ) );
		BulkImporter importer = new BulkImporter( null, pf, lines );
		AtomicInteger done = new AtomicInteger();
		SecDef ibm = new SecDef();
		ibm.setConid( 8314 );
		new BulkQueryCallback( importer, 100, (BasketLine) lines.get( 0 ), done, lines, "b1" )
				.process( new SecDefResult( Arrays.asList( (SecurityDefinition) ibm ) ), null, null );
		assertEquals( 100, pf.getPosition( 8314 ).getQuantity(), 1e-9 );
		assertEquals( "b1", pf.getPosition( 8314 ).getBasket() );
		assertNull( PortfolioRegistry.getInstance().find( "basket" ), "finished before the last answer" );

		javax.swing.SwingUtilities.invokeAndWait( () -> { } );
		new Thread( () -> {
			for ( int i = 0; i < 100; i++ ) {
				for ( java.awt.Window w : java.awt.Window.getWindows() ) {
					if ( w instanceof javax.swing.JDialog && w.isShowing() ) {
						javax.swing.SwingUtilities.invokeLater( w::dispose );
						return;
					}
				}
				try { Thread.sleep( 50 ); } catch ( InterruptedException e ) { return; }
			}
		} ).start();
		new BulkQueryCallback( importer, 5, (BasketLine) lines.get( 1 ), done, lines, "b1" )
				.process( new SecDefResult( new ArrayList<SecurityDefinition>() ), null, null );
		assertEquals( 1, pf.getSize() );
		assertTrue( importer.getLog().contains( "NOPE STK SMART USD 5" ) );
		jclient.StandInServer.waitUntil( () -> PortfolioRegistry.getInstance().find( "basket" ) != null, 5000 );
		assertEquals( pf, PortfolioRegistry.getInstance().find( "basket" ) );
	}
}
