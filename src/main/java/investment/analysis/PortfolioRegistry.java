package investment.analysis;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jalrotor.PortfolioType;

/**
 * Keeps the portfolios under analysis by name and runs their background work on one thread.
 */
public class PortfolioRegistry {

	public static final String WHAT_IF = "WhatIf";

	private static final PortfolioRegistry instance = new PortfolioRegistry();

	private final Map<String, Portfolio> portfolios = new LinkedHashMap<String, Portfolio>();
	private final ExecutorService executor = Executors.newSingleThreadExecutor( r -> {
		Thread t = new Thread( r, "PortfolioRegistry" );
		t.setDaemon( true );
		return t;
	} );

	public static PortfolioRegistry getInstance() {
		return instance;
	}

	public synchronized void register( Portfolio portfolio ) {
		portfolios.put( portfolio.getName(), portfolio );
	}

	public synchronized void unregister( Portfolio portfolio ) {
		portfolios.remove( portfolio.getName() );
	}

	public synchronized Portfolio find( String name ) {
		return portfolios.get( name );
	}

	public void execute( Runnable task ) {
		executor.execute( task );
	}

	/**
	 * Puts the given positions into the what-if portfolio, which its analysis then prices.
	 */
	public void checkRisk( Collection positions ) {
		Portfolio whatIf;
		synchronized ( this ) {
			whatIf = portfolios.get( WHAT_IF );
			if ( whatIf == null ) {
				whatIf = new Portfolio( WHAT_IF, PortfolioType.PENDING );
				portfolios.put( WHAT_IF, whatIf );
			}
			whatIf.clear();
		}
		for ( Iterator it = positions.iterator(); it.hasNext(); ) {
			whatIf.addPosition( (Position2) it.next() );
		}
		AnalysisFactory.open( whatIf );
	}
}
