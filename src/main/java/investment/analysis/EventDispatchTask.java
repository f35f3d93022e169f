package investment.analysis;

import java.util.Collections;

import portfolio.PortfolioChangeEvent.EventType;
import portfolio.PortfolioUpdateEvent;

/**
 * Applies one portfolio change on the analysis thread: a reset rebuilds the analysis, a position
 * the portfolio still holds goes to the feed, one it no longer holds is cleared.
 */
class EventDispatchTask implements Runnable {

	private final PortfolioAnalysis owner;
	private final PortfolioUpdateEvent event;

	EventDispatchTask( PortfolioAnalysis owner, PortfolioUpdateEvent event ) {
		this.owner = owner;
		this.event = event;
	}

	public void run() {
		if ( event.getType() == EventType.s_RESET ) {
			owner.reinitialize();
			return;
		}
		Position2 p = event.getPosition();
		if ( p == null ) {
			return;
		}
		if ( owner.getPortfolioData().hasContract( p.getConid() ) ) {
			owner.subscribeBatched( Collections.singletonList( p ) );
		} else {
			owner.clearContract( new com.ib.jolt.ref.contract.ContractID( p.getConid() ) );
		}
	}
}
