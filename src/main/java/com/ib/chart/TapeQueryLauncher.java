/*
 * Opens a tape query from a semicolon-separated command string. The string is split into contract,
 * tape-type, position and filter parts, a TapeQuery is prepared, and a contract request is issued
 * whose TapeQueryListener finishes the setup once the contract arrives. The class also registers
 * the tape console commands with an action handler.
 */
package com.ib.chart;

import feature.selector.menu.ChartLaunchObserver;
import feature.tape.navigation.TapeQuery;
import feature.tape.query.TapeQueryBuilder;

import java.awt.Window;
import java.util.StringTokenizer;

import jccp.MarketDataType;

import jclient.Session;
import jclient.TraderWindow;

import jfix.ConidExchangePair;

import jhmds.settings.TimeSalesConfig;

import pelbetec.privatehk.ActionHandler;

import veldaren.plaf.buttons.NavigationDirection;

import obtator.jutils.DebugFlags;
import obtator.jutils.MessageLog;

public class TapeQueryLauncher 
{    
    /**
     * Tokens are read in this order: contract text, tape type (optionally preceded by NATIVE_TOP),
     * conid, exchange, direction, timestamp, count and an optional filter. With controlState 0,
     * the tokens c, NATIVE_TOP, L, 1234, SMART, B, a timestamp and 100 give kind NATIVE_TOP, codes
     * L, conid 1234, BACKWARD and count 100. A missing token throws NoSuchElementException, and a
     * non-numeric conid or count throws NumberFormatException.
     */
    public static void openTapeQuery( String spec, int clientId, MessageLog log, ChartLaunchObserver launchObserver) throws Exception
    {        
        StringTokenizer st = new StringTokenizer( spec, ";");
        String conidexString = st.nextToken();
        String tapeTypeString = st.nextToken();
        MarketDataType kind = MarketDataType.TOP;
        if (ChartWindow.controlState != 0) {
        	tapeTypeString = MarketDataType.NATIVE_TOP.name();
        }
        else if (MarketDataType.NATIVE_TOP.name().equalsIgnoreCase( tapeTypeString)) {
        	kind = MarketDataType.NATIVE_TOP;
        	tapeTypeString = st.nextToken();
        }

        int conid = Integer.parseInt( st.nextToken());
        String exchange = st.nextToken();
        // Only B, in either case, means backward; every other token means forward.
        NavigationDirection direction = "B".equalsIgnoreCase( st.nextToken()) 
        		? NavigationDirection.BACKWARD
        		: NavigationDirection.FORWARD;
        long initialTimestamp = solleza.ChartUtils.parseTimeStamp( st.nextToken());        
        int count = Integer.parseInt( st.nextToken());
        String filterString = null;
        if (ChartWindow.controlState != 0 || st.hasMoreTokens()) {
            filterString = st.nextToken();
        }
                                               
        TapeQueryBuilder tqr = (TapeQueryBuilder) getSession().getServiceRegistry()
        .lookup( "HMDSTapeInterface");

    	TapeQuery navigator = new TapeQuery();
    	   	
    	navigator.setDataType( kind);

    	Window w = Session.getActiveWindow();
    	
        // With controlState 0, the active window is passed only when it is a TraderWindow, and
        // null is passed otherwise.
        getSession().getContractRequester()
        .requestContract( new ConidExchangePair( conid, exchange), ( ChartWindow.controlState != 0 || w instanceof TraderWindow ? (TraderWindow ) w : null), "TapeIntfSim", 
                new TapeQueryListener( tapeTypeString, conidexString, clientId, log, launchObserver, navigator, direction, initialTimestamp, count, filterString, tqr));        

        // When debug flags are on, each call increments the shared ChartWindow.controlState, which
        // the branches in this class and the other chart classes test.
        if (DebugFlags.enabled) {
        	ChartWindow.controlState++;
        }
    }
    
    /// /// /// PRIVATE /// /// ///

    private static Session getSession() {
    	return Session.getInstance();
    }
    @SuppressWarnings("unused")
    private static final TimeSalesConfig getTimeSalesConfig() {
        return getSession().getSettings().getHmdsSettings().getTapeSettings().getTimeSalesConfig();
    }

    private TapeQueryLauncher() {}
    
    public static void addTapeCommands( ActionHandler ah)
    {
    	if ( ChartWindow.controlState == 0 )
    	{
    		if ( ah == null )
    			return;
    		ah.handle( new ChartSourceSimulationMgr$1( "Tape HMDS query interface (no-parameter=help)" ));
    	}
        ah.handle( new ChartSourceSimulationMgr$2( "Dump HMDS Tape Cache (no-parameter=all conids OR parameter=conid|conid@exchange)" ));
    }
}
