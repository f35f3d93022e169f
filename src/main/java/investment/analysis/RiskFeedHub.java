package investment.analysis;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.price.MarkPriceType;
import com.ib.nia.model.data.MarkPrice;
import com.ib.nia.model.data.MarketData;
import com.ib.nia.model.data.ModelVolatility;
import com.ib.nia.model.data.OptionGreeks;
import com.ib.nia.service.ServiceCallback;
import com.ib.nia.service.ServiceRegistry;

import jfix.FieldEncoder;
import jfix.MessageHandler;

import trading.riskfeed.ResetHandler;
import trading.riskfeed.RiskFeedManager;
import trading.riskfeed.RiskModel;
import trading.riskfeed.RiskPortfolio;
import trading.riskfeed.TaskExecutor;

/**
 * The risk feeds of the analysed portfolios, by portfolio name. It asks the server for a
 * contract's risk data (35=RK: 6008 conid) and hands the answer (35=RL: 6008, 44 mark price,
 * 7001 delta, 7002 gamma, 7003 vega, 7004 theta, 7005 the underlying's delta, 7006 implied
 * volatility, 7007 P when the price is projected) to the model service's receivers and the
 * mark price listeners.
 */
public class RiskFeedHub implements ServiceCallback {

	public static final String REQUEST = "RK";
	public static final String ANSWER = "RL";

	private static final RiskFeedHub instance = new RiskFeedHub();

	private final Map<String, RiskFeedManager> feeds = new ConcurrentHashMap<String, RiskFeedManager>();
	private final List<ResetHandler> resetListeners = new CopyOnWriteArrayList<ResetHandler>();
	private final MarkPriceDispatcher dispatcher = new MarkPriceDispatcher();
	private final RiskUpdateHub updateHub = new RiskUpdateHub();
	private volatile boolean started;

	private RiskFeedHub() {
		ServiceRegistry.getInstance().setSender( cid -> {
			StringBuilder sb = new StringBuilder();
			FieldEncoder.writeString( sb, 35, REQUEST );
			FieldEncoder.writeInt( sb, 6008, cid.getConid() );
			jconnection.ControlConnection.sendMarketData( sb.toString() );
		} );
		ServiceRegistry.getInstance().register( this );
	}

	public static RiskFeedHub getInstance() {
		return instance;
	}

	public RiskFeedManager createFeed( PortfolioAnalysis analysis ) {
		String name = analysis.getPortfolioData().getName();
		RiskFeedManager old = feeds.remove( name );
		if ( old != null ) {
			old.close();
		}
		RiskPortfolio rp = new RiskPortfolio( name );
		TaskExecutor.getInstance().addRiskPortfolio( rp );
		RiskFeedManager feed = new RiskFeedManager( analysis, new RiskModel( analysis, rp ) );
		feeds.put( name, feed );
		started = true;
		return feed;
	}

	public RiskFeedManager getFeed( String name ) {
		return feeds.get( name );
	}

	public boolean isStarted() {
		return started;
	}

	public MarkPriceDispatcher getDispatcher() {
		return dispatcher;
	}

	public RiskUpdateHub getUpdateHub() {
		return updateHub;
	}

	public void removeFeed( String name ) {
		RiskFeedManager feed = feeds.remove( name );
		if ( feed != null ) {
			feed.close();
		}
	}

	public void addResetListener( ResetHandler l ) {
		if ( !resetListeners.contains( l ) ) {
			resetListeners.add( l );
		}
	}

	public void removeResetListener( ResetHandler l ) {
		resetListeners.remove( l );
	}

	/** Closes the portfolio's feed; the reset listeners then build it again. */
	public void resetFeed( String name ) {
		removeFeed( name );
		for ( ResetHandler l : resetListeners ) {
			l.onReset( name );
		}
	}

	/** The server's risk data of a contract. */
	public void onAnswer( MessageHandler msg ) {
		ContractID cid = new ContractID( msg.getInt( 6008 ) );
		String price = msg.getString( 44 );
		if ( price == null ) {
			return;
		}
		MarketData data = new MarketData( Double.parseDouble( price ),
				"P".equals( msg.getString( 7007 ) ) ? MarkPriceType.PROJECTED : MarkPriceType.REAL,
				new OptionGreeks( number( msg, 7001 ), number( msg, 7002 ), number( msg, 7003 ), number( msg, 7004 ), number( msg, 7005 ) ),
				new ModelVolatility( number( msg, 7006 ), ModelVolatility.VolSource.IV ) );
		ServiceRegistry.getInstance().deliver( cid, data );
	}

	private static double number( MessageHandler msg, int tag ) {
		String s = msg.getString( tag );
		return s == null ? Double.NaN : Double.parseDouble( s );
	}

	public void onMarketData( ContractID cid, MarketData data ) {
		dispatcher.dispatch( cid, new MarkPrice( data.getMarkPrice(), data.getMarkPriceType() ) );
	}
}
