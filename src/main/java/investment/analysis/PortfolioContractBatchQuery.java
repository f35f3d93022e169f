package investment.analysis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.ib.jolt.ref.contract.ContractID;

import jclient.ClassWrapper;
import jclient.ClientApplication;
import jclient.ContractCache;
import jclient.ErrorCodes;

import jfix.ContractSpec;
import jfix.SecurityType;

import jutils.Logger;

import trader.common.data.SecDefProcessor;

/**
 * Gets the contracts of a batch of positions (the known ones from the cache, the others from the
 * server), with an option's underlying stock, and, once all have come, loads them into the analysis.
 */
class PortfolioContractBatchQuery {

	private final PortfolioAnalysis analysis;
	private final ClassWrapper logger;
	private final List contracts;
	private final Portfolio portfolio;

	PortfolioContractBatchQuery( PortfolioAnalysis analysis, ClassWrapper logger, Collection contracts, Portfolio portfolio, Collection positions ) {
		this.analysis = analysis;
		this.logger = logger;
		this.contracts = new ArrayList( contracts );
		this.portfolio = portfolio;
	}

	void start() {
		final ContractCache cache = ClientApplication.getInstance().getContractCache();
		final AtomicInteger left = new AtomicInteger( contracts.size() );
		for ( Object o : contracts ) {
			ContractID cid = (ContractID) o;
			Position2 p = portfolio.getPosition( cid.getConid() );
			cache.requestContract( cid.getConid(), p == null ? null : p.getSecurityType(), contract -> {
				// a contract the server sent is kept, where the analysis looks it up
				if ( cache.findContract( contract.getConid() ) == null && contract.getDefinition() != null ) {
					cache.store( contract.getDefinition() );
				}
				// an option's underlying stock comes with it: the risk feed values the option's delta at its price
				final ErrorCodes kept = cache.findContract( contract.getConid() );
				if ( kept != null && kept.getUnderlying() == null && kept.getDefinition() != null && kept.getDefinition().getUnderlying() != null ) {
					left.incrementAndGet();
					ContractSpec spec = new ContractSpec();
					spec.setSymbol( kept.getDefinition().getUnderlying() );
					spec.setSecType( SecurityType.STOCK );
					ClientApplication.getInstance().getSecDefRequester().request( spec, new SecDefProcessor( null, stocks -> {
						kept.setUnderlying( stocks[0] );
						done( left );
					}, () -> done( left ) ) );
				}
				done( left );
			} );
		}
	}

	private void done( AtomicInteger left ) {
		if ( left.decrementAndGet() == 0 ) {
			finish();
		}
	}

	private void finish() {
		Logger.info( "PfAnalysis: contracts of " + contracts.size() + " positions of " + portfolio.getName() + " came" );
		AppContext.getInstance().getTaskQueue().add( (Runnable) () -> analysis.loadContracts( contracts ) );
	}
}
