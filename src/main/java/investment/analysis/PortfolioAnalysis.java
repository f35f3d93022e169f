package investment.analysis;

import com.ib.jolt.ref.contract.ContractID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import trading.riskfeed.MarkPriceListener;
import trading.riskfeed.ResetHandler;
import investment.analysis.RiskFeedHub;
import trading.riskfeed.RiskFeedManager;

import jclient.ClassWrapper;
import jclient.ClientApplication;
import jclient.ErrorCodes;

import talrenex.ModelValue;

import jfix.SecurityType;

import jutils.Logger;

import portfolio.PortfolioChangeEvent.EventType;
import portfolio.PortfolioUpdateEvent;

import riskenv.ia.PortfolioAnalysisIf;
import riskenv.ia.PortfolioIf;
import riskenv.ia.VirtualPortfolioIf;

import obtator.jutils.LogUtil;

/**
 * This class will contain the risk analysis for a given position list.
 */
public class PortfolioAnalysis implements ChangeListener, AnalysisControl, PortfolioAnalysisIf {
	
	private static final int batchSize = 200;
	private ClientApplication contractManager;
	private Portfolio portfolio;
	private TreeNodeModel treeNodes;
	private HashMap modelMap = null;
	private RiskFeedManager riskFeed;
	private ContractHierarchy hierarchy;
	private int pendingCount;
	private boolean modelCalculationActive = true;
	private MarkPriceListener feedListener;
	private boolean shutdownDone = false;
	private ResetHandler resetListener;
	private volatile boolean eventCacheOpen = false;

	private final LinkedList eventQueue = new LinkedList();
	private int ecRetryCount = 0;
	private int activeCount = 0;
	private Set contractIds = new HashSet();
	private ClassWrapper logger;

	public RiskFeedManager getRiskFeed()						{ return riskFeed; }
	public int getPendingCount()								{ return pendingCount; }
	public ClientApplication getContractManager()					{ return contractManager; }
	public boolean isModelCalculationActive()					{ return modelCalculationActive; }
	public void setRiskFeed( RiskFeedManager a_riskFeed )		{ riskFeed = a_riskFeed; }

	/**
	 * Creates the analysis for the given portfolio data, builds the
	 * contract hierarchy and loads the current positions.
	 */
	public PortfolioAnalysis( Portfolio a_portData ) {
		portfolio = a_portData;

		treeNodes = new TreeNodeModel( this );

		hierarchy = new ContractHierarchy( a_portData, treeNodes );
		hierarchy.setAnalysis( this );

		contractManager = ClientApplication.getInstance();
		riskFeed = RiskFeedHub.getInstance().createFeed( this );

		// load the initial set of positions - we start listening
		// before loading positions so any updates coming
		// in during startup are captured

		portfolio.addPortfolioListener( this );
		// The listener is registered before the positions are read, so an update that arrives
		// during construction is not lost.
		Collection positions = portfolio.getPositions();

		// The array is sized from getSize(); toArray returns a new array when the collection holds
		// more than that, so the reassignment below is needed.
		Position2 posCA[] = new Position2[ portfolio.getSize() ]; //Inform about size
		
		posCA = ( Position2[] ) positions.toArray( posCA );
		activeCount = posCA.length;
		
		for ( Position2 position : posCA ) {
			// Each existing position is replayed as an ADD event, so startup goes through the same
			// path as a live update.
			stateChanged( new PortfolioUpdateEvent( portfolio, EventType.s_ADD, position )); //Triggers ADD
		}
		
		// The listener ignores every mark price; it serves only as the key for subscribe and
		// unsubscribe calls.
		feedListener = new NullFeedListener( this );
		
	}

	public Set getPositionsFor( ContractID cid ) {
		Set result = new HashSet();
		Collection collectionOfPositionIds = hierarchy.getPositionIds( cid );
		
		for (Iterator iterator = collectionOfPositionIds.iterator(); iterator.hasNext();) {
			int elemt = ((Integer) iterator.next()).intValue();
			Position2 position2 = portfolio.getPosition( elemt );
			if ( position2 != null ) {
				result.add( position2);
			}
		}
		
		return result;
	}



	public TreeNodeModel getTreeNodes() {
		return treeNodes;
	}

	public ContractHierarchy getHierarchy() {
		return hierarchy;
	}

	/**
	 * Get the raw portfolio data we contain
	 */
	public Portfolio getPortfolioData() {
		return portfolio;
	}

	public ClientApplication getEcManager() {
		return contractManager;
	}

	public Object getContractManagerObject() {
		return contractManager;
	}

	/**
	 * Update the model object and apply the rules for updating the
	 * positions associated with the model if the update is valid.
	 */
	public void updateModel( ModelValue model) {
		
		ModelValue existing = null;
		if( modelMap == null) {
			modelMap = new HashMap();
		}

		existing = (ModelValue) modelMap.get( model.getKey() );
		// An update with a version equal to the stored one is still applied; only strictly older
		// versions are dropped.
		if( existing == null || model.getVersion() >= existing.getVersion() ) {
			
			optionmodel.CqPath cqh;
			try {
				cqh = new optionmodel.CqPath(model.getPath() );
			} catch( Exception e) {
				
				LogUtil
				.error( "Error in parsing cqpath " + model.getPath(), e);
				// When the path cannot be parsed the model is not stored and no position is
				// recomputed.
				return;
			}
			int conId = cqh.getValue();
			model.setIndex( conId );
			
			// The model is stored only after its index has been set, so the map never holds an
			// unindexed model.
			modelMap.put( model.getKey(), model );
			
			updatePosition( conId );
		}		
	}

	/**
	 * Recompute the position of the given contract from the models of
	 * that type. A quick model adds its position's market value, any
	 * other model its quantity, each signed by the model's multiplier.
	 */
	public void updatePosition( int conId ) {

		double newVal = 0.0;


		// Every stored model is scanned on each call, so the cost grows with the number of models.
		for( ModelValue cqVal : (Collection<ModelValue>) modelMap.values() ) {

			if( cqVal.getType() != conId ) {
				continue;
			}

			// A multiplier of exactly 49 counts as +1 and any other value as -1, so a model
			// contributes either +value or -value.
			int multiplier = (cqVal.getMultiplier() == 49 ? 1 : -1);

			if( cqVal.isQuick() ) {
				// Double.MAX_VALUE marks a market value that is not known; such a position adds
				// nothing.
				if (cqVal.getPosition().getMarketValue() != Double.MAX_VALUE)
					newVal += cqVal.getPosition().getMarketValue() * multiplier ;	
			} else {
				newVal += cqVal.getQuantity() * multiplier ;						
			}
		}
		
		
		double prevVal = 0;
		Position2 pos = portfolio.getPosition(conId);
		// A missing position is created only when the total is nonzero, so a sum of zero never
		// adds a position.
		if(pos == null){
    		if (newVal !=0)
			{
    		pos = new Position2( conId, newVal , prevVal ); //Add position to portfolio
			portfolio.addPosition(pos);
			
			}
			return;
		} 
		
		pos.setValue(newVal);
		
		portfolio.updatePosition(pos);
		
	
	
	}
	/**
	 * Synchronize the hierarchy with the contents of attached portfolio
	 * data. This only occurs on a change event coming in from the portfolio
	 * data.
	 */
	public void stateChanged(	ChangeEvent e ) {

		// A null portfolio or any event that is not a PortfolioUpdateEvent is ignored.
		if( portfolio == null || ! (e instanceof PortfolioUpdateEvent) ) {
			return;
		}
		final PortfolioUpdateEvent event = (PortfolioUpdateEvent) e;
		final boolean connected = contractManager.isLive() || contractManager.isPaper() || contractManager.isDemo();
		final boolean pfQuickState = contractManager.isQuickPfEnabled();
		// && binds tighter than ||, so this reads (quick pf enabled and real portfolio) or virtual
		// quick pf or connected.
		final boolean eligible = pfQuickState && portfolio.isReal() || isVirtualQuickPf() || connected;
		if (eligible) {
			synchronized( eventQueue ) {
				// While the cache is open, every event other than RESET is queued instead of
				// dispatched.
				if( eventCacheOpen && event.getType() != EventType.s_RESET) {
					eventQueue.add( event );
					return;
				}

				if( event.getType() == EventType.s_RESET
						&& ( portfolio.isReal() || isVirtualQuickPf() )
						&& RiskFeedHub.getInstance().isStarted() ) {
					// Walk the queued events back from the newest one; once an ADD event
					// is found, the whole queue is dropped.
					while( ! eventQueue.isEmpty() ) {
						// Removal starts at the tail, and events newer than the first ADD found
						// are discarded as well; with no ADD the loop empties the queue anyway.
						PortfolioUpdateEvent prevEvent = (PortfolioUpdateEvent) eventQueue.removeLast();
						if( prevEvent.getType() == EventType.s_ADD ) {
							Logger.info( portfolio.getName() + " ignore the Add operation before RESET " +prevEvent.getDescription());
							eventQueue.clear();
							break;
						}
					}

					// A RESET arriving while the cache is already open is cached as well
					if( eventCacheOpen ) {
						eventQueue.add( event );
						return;
					}
					// Only the first RESET opens the cache and is dispatched; later events wait in
					// the queue until the cache is closed.
					eventCacheOpen = true;
					Logger.info( portfolio.getName() + " pfAnalysis opens event cache");
				}		
				
			}
			dispatchEvent( event );
		} else if (event.getType() != EventType.s_RESET) {
			// If the event is RESET, and client gets disconnected, do nothing
			dispatchEvent(event);
		}
	}

	private void dispatchEvent( final PortfolioUpdateEvent event ) {
		AppContext.getInstance().getTaskQueue().add( new EventDispatchTask( this, event ) );
	}

	/**
	 * Utility to update the position feed listener subscription based
	 * on a change to the state of the attached contract.
	 */
	private void updateSubscription( final ErrorCodes contract, int removed, int feedStarted ) {
		boolean relevant = contract.isRiskRelevant();

		// This subscribes when removed is nonzero and feedStarted is zero, and unsubscribes in the
		// opposite case; any other combination does nothing.
		if( relevant && removed != 0 && feedStarted == 0 ) {
			RiskFeedHub
				.getInstance()
				.getDispatcher()
				.subscribe( new ContractID( contract.getConid() ), feedListener );
		} else if ( relevant && removed == 0 && feedStarted != 0 ) {
			RiskFeedHub
		    .getInstance()
		    .getDispatcher()
		    .unsubscribe( new ContractID( contract.getConid() ), feedListener );
		}

	}	
	
	/**
	 * Utility to update the position feed listener subscription based
	 * on the presence or absence of a position.
	 */
	private void refreshSubscription( final ErrorCodes contract ) {
		boolean relevant = contract.isRiskRelevant();
		boolean hasPos = portfolio.hasContract( contract.getConid() );
		// Contracts that are not risk relevant are left alone; relevant ones follow whether the
		// portfolio still holds them.
		if( relevant && hasPos ) {
			RiskFeedHub
				.getInstance()
				.getDispatcher()
				.subscribe( new ContractID( contract.getConid() ), feedListener );
		} else if ( relevant && ! hasPos ) {
			RiskFeedHub
		    .getInstance()
		    .getDispatcher()
		    .unsubscribe( new ContractID( contract.getConid() ), feedListener );
		}

	}	


	/**
	 * Set the confidence index
	 */
	public void setConfidenceIndex( int index) {
		// Store this through the settings
		AppContext
		  .getInstance()
		  .getSettings()
		  .setConfidenceIndex( index );
	}

	public void shutdown() {
		// A second call returns at once, so the listener and feed are released only once.
		if( shutdownDone ) {
			return;
		}
		portfolio.removePortfolioListener( this );
		hierarchy.clear();
		PortfolioRegistry
			.getInstance()
			.unregister( portfolio );
		
		RiskFeedHub
		.getInstance()
		.removeFeed( portfolio.getName() );
		
		RiskFeedHub
		.getInstance()
		.getDispatcher()
		.remove( feedListener );
		shutdownDone = true;
		logger = null;
	}
	
	protected void reinitialize() {
		hierarchy.clear();
		// A fresh tree model and hierarchy replace the old ones, and the cleared hierarchy is
		// discarded.
		treeNodes = new TreeNodeModel( this );

		hierarchy = new ContractHierarchy( portfolio, treeNodes );

		hierarchy.setAnalysis( this );
		final String key = portfolio.getName();
		
		// One reset listener is reused across calls, although it is registered with the hub again
		// on every call.
		if( resetListener == null ) {
			resetListener = new ResetListener( this );
		}
		
		RiskFeedHub.getInstance().addResetListener( resetListener );
		RiskFeedHub.getInstance().resetFeed( key );

		// The reset is done: the cache closes and the events it held are dispatched in order.
		synchronized( eventQueue ) {
			eventCacheOpen = false;
			while( ! eventQueue.isEmpty() ) {
				dispatchEvent( (PortfolioUpdateEvent) eventQueue.removeFirst() );
			}
		}
	}

	
	/**
	 * Test if this contract type should be added to the 
	 * portfolio analysis.
	 */
	public static boolean isSupportedType( final ErrorCodes c ) {
		if( c == null) {
			return false;
		}

		final SecurityType stype = c.getSecurityType(); 
		
		// Any risk relevant contract qualifies whatever its security type.
		return 
			   SecurityType.s_STK.equals( stype )
			|| c.isRiskRelevant()
			|| SecurityType.s_FUT.equals( stype )
			|| SecurityType.s_IND.equals( stype )
			|| SecurityType.s_OPT.equals( stype )
			|| SecurityType.s_ETF.equals( stype )
			|| SecurityType.s_WAR.equals( stype );
		
	}

	/**
	 * Update a position entry in this portfolio analysis
	 * @param contractId
	 */
	public void onContractUpdate( ContractID contractId ) {
		
		if( portfolio == null ) {
			return;
		}
		
		ErrorCodes c = hierarchy.getNode( contractId );
		List positions = portfolio.getPositionsByConid( contractId.getConid() );
		
		// The contract db lookup is tried at most five times over the object's whole lifetime,
		// because the counter is never reset.
		if( c == null && ecRetryCount < 5 ) {
			ecRetryCount++;
			c = ClientApplication
				.getInstance()
				.getContractDb()
				.getContract( contractId.getConid() );
			if(c == null) {
				LogUtil
				.warning( contractId + " ec is still null");
			} else {
				LogUtil
				.warning( contractId + " hierarchy has no Node " + hierarchy.containsNode( contractId ));
			}
		}
		for( final Object oP : positions ) {
			
			final Position2 p = (Position2) oP;
			// Positions are still pushed when the contract is null, letting the feed treat them as
			// having no contract.
			riskFeed.onPositionUpdate( p,c );
		}

		if( c != null ) {
			refreshSubscription( c );
		}
	}

	public void publishContract( ErrorCodes c ) {
		riskFeed.onContract( c );
	}
	
	/**
	 * Clear a contract from the data model
	 * @param contractId
	 */
	public void clearContract( ContractID contractId ) {
		List positions = portfolio.getPositionsByConid( contractId.getConid() );
		for( final Object oP : positions ) {
			final Position2 p = (Position2) oP;
			// A null contract signals to the feed that the position's contract has been removed.
			riskFeed.onPositionUpdate( p, null );
		}		
	}
	
	/**
	 * Enable the model calculation
	 */
	public void setModelCalculationActivated( boolean doCalc ) {
		// This is inverted: enabling the calculation drops the feed subscription, and disabling it
		// subscribes.
		if( doCalc ) {
			unsubscribeFromFeed();
		} else {
			subscribeToFeed();
		}
		this.modelCalculationActive = doCalc;
	}
	
	public void unsubscribeFromFeed() {
		RiskFeedHub
		.getInstance()
		.getDispatcher()
		.unsubscribe( feedListener );		
	}
	
	public void subscribeToFeed() {
		RiskFeedHub
		.getInstance()
		.getDispatcher()
		.subscribe( feedListener );		
	}

	/**
	 * Tells whether positions may be waiting for an option model;
	 * currently always false.
	 */
	public boolean isCalculationPending() {
		return false;
	}
	
	public boolean isNotVirtualQuickPf() {
		return !isVirtualQuickPf();
	}

	public boolean isVirtualQuickPf() {
		if (!(getPortfolioData() instanceof VirtualPortfolioIf)) {
			return false;
		}
		return ((VirtualPortfolioIf) getPortfolioData()).isQuickPf();
	}

	/**
	 * Publish the positions to the risk feed and query their contracts
	 * in batches.
	 * @param positions
	 */
	synchronized protected void subscribeBatched( List positions ) {
		// The wrapper is created lazily because shutdown sets the logger to null.
		if( this.logger == null  ) {
			this.logger = new ClassWrapper ( PortfolioAnalysis.class );
		}
		
		Set batch = new HashSet();
		Iterator it = positions.iterator();
		while( it.hasNext() ) {			
			Position2 p = (Position2) it.next();
			
			riskFeed.onTrade(p);

			ContractID cid = new ContractID( p.getConid() );
			batch.add( cid );
			// Contract ids are grouped into sets of 200; duplicate conids fall into one entry, so
			// a batch may cover more positions than ids.
			if( batch.size() >= batchSize ) {
				startBatchSubscription(batch);
				batch = new HashSet();
			}
		}
		
		if( batch.size() > 0 ) {		
			startBatchSubscription( batch );
		}		
	}
	
	/**
	 * Load all the contracts from the contract db and update our
	 * portfolio accordingly.
	 */
	protected void loadContracts( Collection contracts ) {
		List received = new ArrayList( contracts.size() );
		
		Position2 p = null;

		for( final Iterator cit = contracts.iterator(); cit.hasNext(); ) {
			final ContractID cid = ( ContractID ) cit.next();
			p = portfolio.getPosition( cid.getConid() );
			
			// An id whose position has disappeared since the query started is skipped.
			if( p == null ) {
				continue;
			}
			
			final ErrorCodes contract = getContractManager().getContractDb().getContract( cid.getConid() );

			if( contract != null ) {
				hierarchy.addContract( contract );
				received .add( contract );
			} else {
				LogUtil
				.log( "Ec missing from bulk ec query " + cid );
			}
		}				
		
		// Publishing waits until every contract is in the hierarchy, so updates see the complete
		// tree.
		for( final Iterator rit = received.iterator(); rit.hasNext(); ) {
			final ErrorCodes contract = (ErrorCodes) rit.next();
			
			publishContract( contract );

			// options are published but get no contract update
			if( SecurityType.s_OPT.equals( contract.getSecurityType() ) ) {
				continue;
			}

			onContractUpdate( new ContractID( contract.getConid() ));
		}
	}

	/**
	 * Send updates for a group of contracts
	 * @param contracts
	 */
	protected void sendUpdates( List contracts ) {
		for( final Iterator rit = contracts.iterator(); rit.hasNext(); ) {
			final ErrorCodes contract = (ErrorCodes) rit.next();
			
			// options are skipped
			if( SecurityType.s_OPT.equals( contract.getSecurityType() ) ) {
				continue;
			}			
			onContractUpdate( new ContractID( contract.getConid() ));
		}		
	}
	
	synchronized protected void startBatchSubscription( Collection positions ) {
		if( this.logger == null  ) {
			this.logger = new ClassWrapper ( PortfolioAnalysis.class );
		}
		PortfolioContractBatchQuery batch = 
			new PortfolioContractBatchQuery ( this, logger, positions, portfolio, positions );
		
		batch.start();
	}
	

	public PortfolioIf getPortfolio() {
		return getPortfolioData();
	}
}
