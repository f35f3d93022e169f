package investment.analysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.MarkPrice;

import trading.riskfeed.MarkPriceListener;

/**
 * Hands the mark prices of contracts to their listeners: those subscribed to the contract and
 * those subscribed to every contract.
 */
public class MarkPriceDispatcher {

	private final Map<ContractID, Set<MarkPriceListener>> byContract = new HashMap<ContractID, Set<MarkPriceListener>>();
	private final Set<MarkPriceListener> all = new HashSet<MarkPriceListener>();

	public synchronized void subscribe( ContractID cid, MarkPriceListener l ) {
		Set<MarkPriceListener> s = byContract.get( cid );
		if ( s == null ) {
			s = new HashSet<MarkPriceListener>();
			byContract.put( cid, s );
		}
		s.add( l );
	}

	public synchronized void unsubscribe( ContractID cid, MarkPriceListener l ) {
		Set<MarkPriceListener> s = byContract.get( cid );
		if ( s != null ) {
			s.remove( l );
			if ( s.isEmpty() ) {
				byContract.remove( cid );
			}
		}
	}

	public synchronized void subscribe( MarkPriceListener l ) {
		all.add( l );
	}

	public synchronized void unsubscribe( MarkPriceListener l ) {
		all.remove( l );
	}

	/** Takes the listener out of every subscription. */
	public synchronized void remove( MarkPriceListener l ) {
		all.remove( l );
		for ( Iterator<Set<MarkPriceListener>> it = byContract.values().iterator(); it.hasNext(); ) {
			Set<MarkPriceListener> s = it.next();
			s.remove( l );
			if ( s.isEmpty() ) {
				it.remove();
			}
		}
	}

	public synchronized boolean isSubscribed( ContractID cid, MarkPriceListener l ) {
		Set<MarkPriceListener> s = byContract.get( cid );
		return all.contains( l ) || ( s != null && s.contains( l ) );
	}

	public void dispatch( ContractID cid, MarkPrice price ) {
		List<MarkPriceListener> targets;
		synchronized ( this ) {
			targets = new ArrayList<MarkPriceListener>( all );
			Set<MarkPriceListener> s = byContract.get( cid );
			if ( s != null ) {
				targets.addAll( s );
			}
		}
		for ( MarkPriceListener l : targets ) {
			l.applyMarkPrice( cid, price );
		}
	}
}
