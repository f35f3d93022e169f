/*
 * Finishes a tape query once its contract is resolved. It builds the time-and-sales subscriber and
 * the event series from the contract and opens the chart. It then derives tick-type and price/size
 * filter settings from the comma-separated codes and the filter text, and attaches the navigator
 * to the tape query builder. Any exception is logged rather than thrown, and a contract rejection
 * is only written to the message log.
 */
package com.ib.chart;

import feature.selector.menu.ChartLaunchObserver;
import feature.tape.navigation.TapeQuery;
import feature.tape.query.TapeQueryBuilder;

import solleza.data.TapeFilterActionType;
import solleza.settings.TickType;
import solleza.xml.Filter;
import solleza.xml.TapeFilterParameters;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jclient.ErrorCodes;

import belvalio.chart.TapeFilterState;

import veldaren.plaf.buttons.NavigationDirection;

import trader.common.data.StringListener;

import obtator.jutils.ErrorLog;
import obtator.jutils.MessageLog;

//@formatter:on
class TapeQueryListener implements StringListener
{
	public void onContract(ErrorCodes ec)
	{
        try
        {                        
            // Codes are split on commas into a set, so their order and duplicates do not matter.
            // V, or W with controlState 0, marks session mode.
            Set<String> tt = new HashSet<String>( Arrays.asList( codes.split( ",") ));
            
            boolean isSession = tt.contains( "V") 
            		|| (ChartWindow.controlState == 0
            		&& tt.contains( "W"));
            
            // The session flag becomes the subscriber's liveOnly value, while name and clientId
            // become its symbol and mode, which feed the event series.
            TimeSalesSubscriber dataClient = new TimeSalesSubscriber( name, clientId, ec, isSession, logger, menu);
            EventDescriber timeSeries = new EventDescriber( dataClient.getSymbol(), dataClient.getMode(), logger, menu);
            
    		navigator.setTickSource( dataClient );
    		
    		navigator.setChartContext( ec);
    		navigator.setRecordSource( dataClient.getFilterEntry() );
    		navigator.setTickSeries( timeSeries);

    		// The chart is shown before the filter state and parameters below are set on the
    		// navigator.
    		TapeQueryBuilder.showChart( navigator, direction, startTimestamp, count);

    		TapeFilterParameters filterParamData = new TapeFilterParameters();
    		// Both price bounds start at Double.MAX_VALUE and keep that value unless the filter
    		// supplies them.
    		filterParamData.setMinPrice( Double.MAX_VALUE);
    		filterParamData.setMaxPrice( Double.MAX_VALUE);

    		Set<TickType> blockTypes = new HashSet<TickType>();
    		
    		// Price tick types with controlState 0: LAST for L, LS, V or W; BID for B or BS; ASK
    		// for A or AS. Codes L,BS give LAST and BID.
    		if ( ChartWindow.controlState == 0 
    				&& ( tt.contains( "L") 
    				|| tt.contains( "LS") 
    				|| tt.contains( "V") 
    				|| tt.contains( "W") ))
    			blockTypes.add( TickType.LAST);

    		if ( ChartWindow.controlState == 0 
    				&& ( tt.contains( "B") 
    				|| tt.contains( "BS") ))
    			blockTypes.add( TickType.BID);
    		
    		if ( ChartWindow.controlState == 0 
    				&& ( tt.contains( "A")
    				|| tt.contains( "AS") ))
    			blockTypes.add( TickType.ASK);
    		
    		filterParamData.setTickTypes( blockTypes);
    		
    		blockTypes = new HashSet<TickType>();

    		// Size tick types use only the S codes plus session mode, so codes L,BS give just BID
    		// while V gives LAST.
    		if ( ChartWindow.controlState == 0 
    				&& ( tt.contains( "LS") 
    				|| isSession ))
    			blockTypes.add( TickType.LAST);

    		if ( ChartWindow.controlState == 0 
    				&& tt.contains( "BS") )
    			blockTypes.add( TickType.BID);

    		if ( ChartWindow.controlState == 0 
    				&& tt.contains( "AS") )
    			blockTypes.add( TickType.ASK);
    		
    		filterParamData.setSizeTickTypes( blockTypes);

            Filter filter = Filter.parse( filterString);
            TapeFilterState filtState = null;           
            // With controlState non-zero, a minimum price alone starts price filtering, and only
            // the parsed maximum price is set.
            if ( ChartWindow.controlState != 0 ) {
            	if ( filter.getMinPrice() != null ) {
            		filtState = new TapeFilterState();
            		filtState.setAction( TapeFilterActionType.FILTER_BY_PRICE);
            		filterParamData.setMaxPrice( filter.getMaxPrice() );
            	}
            }
            else if ( filter != null 
            		&& ( filter.getMinPrice() != null 
            		|| filter.getMaxPrice() != null ) ) {           	
                // With controlState 0, each bound that is present overrides its default, so a
                // filter with minimum 10 and no maximum gives bounds 10 and Double.MAX_VALUE.
                filtState = new TapeFilterState();
                filtState.setAction( TapeFilterActionType.FILTER_BY_PRICE);
                
                if ( filter.getMinPrice() != null )           	
                	filterParamData.setMinPrice( filter.getMinPrice() );
                
                if ( filter.getMaxPrice() != null )
                	filterParamData.setMaxPrice( filter.getMaxPrice() );          
            }
            
            if ( ChartWindow.controlState != 0 ) {
            	if ( filter.getMinSize() != null ) {
            		filtState.setAction( filter.getMaxSize() != null
            				? TapeFilterActionType.FILTER_EXCLUDE_BLOCKS
            				: TapeFilterActionType.FILTER_ONLY_BLOCKS);
            		filterParamData.setBlockSize( filter.getMinSize() );
            	}
            }
            else if ( filter != null
            		&& ( filter.getMinSize() != null 
            		||  filter.getMaxSize() != null) ) {
            	
            	// Size filtering reuses any state made for price. A maximum size selects
            	// FILTER_EXCLUDE_BLOCKS with that size, and a minimum alone selects
            	// FILTER_ONLY_BLOCKS. For example, minimum 500 gives block size 500, while maximum
            	// 200 gives 200 even when a minimum is present.
            	if ( filtState == null )           		
            		filtState = new TapeFilterState();
            	
            	filtState.setAction( filter.getMaxSize() != null
            			? TapeFilterActionType.FILTER_EXCLUDE_BLOCKS
            			: TapeFilterActionType.FILTER_ONLY_BLOCKS);
            	
            	filterParamData.setBlockSize( filter.getMaxSize() != null 
            			? filter.getMaxSize() 
            			: filter.getMinSize() );
            }
            
            // When no price or size bound is given, a null state is stored alongside the
            // parameters.
            navigator.getFilterSettings().setState( filtState);            
            navigator.getFilterSettings().setParameters( filterParamData);
            
            query.attach( navigator);
        }
        catch( Exception e) {
        	// Failures go to the error log and the message log, so the caller of onContract never
        	// sees the exception.
        	ErrorLog.log( e);
        	logger.write( "Error with ec:" + e.getMessage());
        }		
	}
	
	public void handleString( String rejectText) {
		logger.write( "Rejected:" + rejectText);	
	}
	
	/// /// /// PRIVATE ///
	
	private final String codes, name;
	private final int clientId;
	private final MessageLog logger;
	private final ChartLaunchObserver menu;
	private final TapeQuery navigator;
	private final NavigationDirection direction;
	private final long startTimestamp;
	private final int count;
	private final String filterString;
	private final TapeQueryBuilder query;
	
	/**
	 * codes receives the tape-type string and name receives the contract text from
	 * TapeQueryLauncher.
	 */
	TapeQueryListener( 
			String codes, 
			String name,
			int clientId, 
			MessageLog logger,
			ChartLaunchObserver menu,
			TapeQuery navigator,
			NavigationDirection direction,
			long startTimestamp,
			int count,
			String filterString,
			TapeQueryBuilder query)
	{
		this.codes = codes;
		this.name = name;
		this.clientId = clientId;
		this.logger = logger;
		this.menu = menu;
		this.navigator = navigator;
		this.direction = direction;
		this.startTimestamp = startTimestamp;
		this.count = count;
		this.filterString = filterString;
		this.query = query;
	}
}
