/*
 * Static helpers shared by the charting code. They cover time constants, timestamp parsing and
 * label formatting, symbol and combo key strings, and checks on whether contracts have quote data
 * in the client's market-data cache. They also hold period limits tied to the current bar size and
 * cleanup of Open/Close/Gap event lists. Several checks read the client application singleton for
 * display options, contracts and the market-data cache, so that instance must exist before they
 * run. The only mutable state is the cached previous-Sunday calendar, computed on first use.
 */
package solleza;

import solleza.data.HighLowDataItem;
import solleza.settings.BarSizes;
import solleza.settings.DurationLimits;
import solleza.settings.HoursSetting;
import solleza.settings.StudyList;
import solleza.settings.TimePeriod;
import solleza.xml.Close;
import solleza.xml.Event;
import solleza.xml.Gap;
import solleza.xml.Open;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jconnection.service.DataType;
import jconnection.service.MarketDataKey;

import belvalio.chart.ChartContractData;
import belvalio.chart.CompositeChartContractData;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.MarketCalendar;
import jutils.TimeLabel;

public class ChartUtils
{
  public static final long MAX_VALUE_MS = Long.MAX_VALUE;

  public static final long MAX_END_TIME = Long.MAX_VALUE;
  
  public static final long MIN_START_TIME = Long.MIN_VALUE;
  
  /**
   * Matches the layout parseTimeStamp reads: the date at characters 0-7, the hour at 9-10, the
   * minute at 12-13 and the second at 15-16.
   */
  public static final String DATE_TIME_FORMAT = "yyyyMMdd-HH:mm:ss";
  
  /**
   * The chain starts from a long, so every product below is computed in long; MS_PER_365_DAYS is
   * 31,536,000,000, well beyond the int range.
   */
  public static final long MS_PER_SECOND = 1000;
  public static final long MS_PER_MINUTE = 60 * MS_PER_SECOND;
  public static final long MS_PER_HOUR = 60 * MS_PER_MINUTE;
  public static final long MS_PER_SEVEN_HOURS = 7 * MS_PER_HOUR;
  public static final long MS_PER_35_HOURS = 35 * MS_PER_HOUR;
  public static final long MS_PER_12_HOURS = 12 * MS_PER_HOUR;
  public static final long MS_PER_DAY = 24 * MS_PER_HOUR;
  public static final long MS_PER_365_DAYS = 365 * MS_PER_DAY;
  public static final long MS_PER_31_DAYS = 31 * MS_PER_DAY;
  public static final long MS_PER_WEEK = 7 * MS_PER_DAY;
  public static final long MS_PER_93_DAYS = 93 * MS_PER_DAY;
      
  public static final int ONE = 1;
  /**
   * Int is enough for these: the largest, SECONDS_PER_31_DAYS, is 2,678,400.
   */
  public static final int SECONDS_PER_MINUTE = 60;
  public static final int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
  public static final int SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
  public static final int SECONDS_PER_31_DAYS = SECONDS_PER_DAY * 31;
  public static final int SECONDS_PER_WEEK = SECONDS_PER_DAY * 7;
  public static final int SECONDS_PER_SEVEN_HOURS = SECONDS_PER_HOUR * 7;
  public static final int MINUTES_PER_HOUR = 60;  
  public static final long DAYS_PER_MONTH = 30;
  public static final long DAYS_PER_WEEK = 7;
  public static final int HOURS_PER_DAY = 24;
  public static final int DAYS_PER_YEAR = 365;    
  public static final String OSMA_SYMBOL = "OSMA";
  public static final String COMBO_PREFIX = "_COMBO__";
  private static MarketCalendar previousSunday;
      
  public static double toDoubleOrMax( final Number value )
  {
    // A null value becomes Double.MAX_VALUE instead of throwing.
    return ( value == null ) ? Double.MAX_VALUE : value.doubleValue();
  }

  public static long parseTimeStamp( final String stamp ) // yyyymmdd is valid
  {    
    // Null input, or input shorter than the eight date digits, yields 0 rather than an error.
    if ( stamp == null ) return 0;
    if ( stamp.length() < 8 ) return 0;
    
    // Any length over eight means the full time part must be there; a longer stamp with fewer than
    // seventeen characters throws from substring, and non-digits throw from parseInt.
    final boolean hasTime = stamp.length() > 8; 
    final int year = Integer.parseInt( stamp.substring( 0, 4 ) );
    // Calendar months are zero-based, so "03" becomes 2.
    final int month = Integer.parseInt( stamp.substring( 4, 6 ) ) - 1;
    final int day = Integer.parseInt( stamp.substring( 6, 8 ) );
    final int hour = ( hasTime ) ? Integer.parseInt( stamp.substring( 9, 11 ) ) : 0;
    final int minute = ( hasTime ) ? Integer.parseInt( stamp.substring( 12, 14 ) ) : 0;
    final int second = ( hasTime ) ? Integer.parseInt( stamp.substring( 15, 17 ) ) : 0;
    
    // The stamp is read as GMT whatever the local zone is.
    final GregorianCalendar calendar = new GregorianCalendar( TimeZone.getTimeZone( "GMT" ) );
    calendar.set( year, month, day, hour, minute, second );
    // set(...) leaves the milliseconds from construction time, which is the current time, so they
    // are cleared to make the result repeatable.
    calendar.set( Calendar.MILLISECOND, 0 );
    
    return calendar.getTimeInMillis();
  }    
    
  public static long multiply( final long multiple, final long delta )
  {
    return multiple * delta;
  }
  
  public static String combineWithAt( final String s1, final String s2 )
  {
    return s1 + '@' + s2;
  }
  
  public static String getContractKey( final ErrorCodes dm )
  {
    // Gives a key of the form "symbol@exchange".
    return combineWithAt( dm.getSymbol(), dm.getExchange() );
  }
   
  public static String[] getComboSymbols( final TwsGraphSettings settings )
  {
    final CompositeChartContractData ccd = settings.getCompositeData();
    final List contracts = ccd.getContracts();
    // Only the first contract names the combo, so the contract list must not be empty.
    final ChartContractData first = (ChartContractData) contracts.get(0);
    final String sym = combineWithAt( first.getSymbol(), first.getExchange() );
    final boolean bidAsk = settings.isBidAsk();
    final String[] result = new String[bidAsk ? 2 : 1]; 
    if ( bidAsk )
    {
      result[0] = sym + " Bid";
      result[1] = sym + " Ask";
    }
    else if ( settings.isMidpoint() )
    {
      result[0] = sym + " Mid";
    }
    else jutils.Logger.warn( "combo/composite only supports bid/ask and mid price" );
    // When neither bid/ask nor midpoint is set, a warning is logged and the one-element array
    // comes back with its slot null.
    return result;
  }

  public static String[] getComboSeries( final String sym, final TwsGraphSettings settings )
  {
    // The graph type builds the series names from the combo-prefixed key, so they line up with
    // isComboKey.
    return settings.getGraphType().getSeriesNames( settings, toComboKey( sym ) );
  }
  
  public static String toComboKey( final String sym )
  {
    return COMBO_PREFIX + sym;
  }


public static String getDisplayName( final TwsGraphSettings settings )
  {
    // Plain display and non-derivative contracts both show the bare symbol.
    if ( getClientInstance().isPlainSymbolDisplay() )
    {
      return settings.getSymbol();
    }
    
    if ( !settings.isDerivative() )
    {
      return settings.getSymbol();
    }
    
    // Derivatives read as "displaySymbol detail@listingExchange".
    final StringBuffer dispSym = new StringBuffer();
    dispSym.append( settings.getDisplaySymbol() );
    dispSym.append( ' ' );
    dispSym.append( settings.getDetail() );
    dispSym.append( '@' );
    dispSym.append( settings.getListingExchange() );
    return dispSym.toString();
  }

public static boolean isComboKey( final String label )
  {
    return label.startsWith( COMBO_PREFIX );
  }
  
  public static int roundToInt( final double value )
  {
    return (int) roundToLong( value );
  }
  
  public static long roundToLong( final double value )
  {
    return Math.round( value );
  }
  
  public static MarketCalendar getPreviousSunday()
  {
    // Computed on the first call only and then reused, so later calls return the same calendar
    // even after the week has changed.
    if ( previousSunday == null )
    {
      // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this is the number of days since Sunday;
      // a Wednesday gives 3.
      final int currentDay = new MarketCalendar().get( Calendar.DAY_OF_WEEK ) - 1;
      final GregorianCalendar calendar = new GregorianCalendar();
      calendar.set( Calendar.YEAR, new MarketCalendar().get( Calendar.YEAR ) );
      // Stepping back that many days lands on Sunday; near the start of the year the lenient
      // calendar rolls back into the previous year.
      calendar.set( Calendar.DAY_OF_YEAR, new MarketCalendar().get( Calendar.DAY_OF_YEAR ) - currentDay );
      jutils.DateUtils.clearTime( (Calendar) calendar );
      previousSunday = new MarketCalendar( calendar.getTimeInMillis() );
      jutils.Logger.info( " previous sunday: " + previousSunday.toDisplayString() );
    }
    return previousSunday;
  }
  
  public static TwsChartSettings buildChartSettings( final ErrorCodes dm,
     final StudyList studies, final TimePeriod tp, final HoursSetting quotes,
     final boolean live, final MarketCalendar start, final MarketCalendar end )
  {
    final TwsGraphSettings settings = new TwsGraphSettings();
    // Every contract field is copied onto one graph settings object, which is then the only graph
    // in the returned chart settings.
    settings.setPrimaryExchange( dm.getPrimaryExchange() );
    settings.setSymbol( dm.getSymbol() );
    settings.setMultiplier( dm.getMultiplier() );
    settings.setCurrency( dm.getCurrency() );
    settings.setSecType( dm.getSecType() );
    settings.setStrike( dm.getStrike() );
    settings.setRight( dm.getRight() );
    settings.setDisplaySymbol( dm.getDisplaySymbol( true ));
    settings.setConid( String.valueOf( dm.getConid() ));
    
    settings.setContractKey( ChartUtils.getContractKey( dm ) );
    settings.setTitle( TwsChartSettings.createTitle(dm, studies ) );
    settings.setStudies( studies );
    settings.setHoursSetting( quotes );
    settings.setTradingClass( dm.getTradingClass() );
    settings.setEnabled( true );
    settings.setValidExchanges( dm.getValidExchanges() );
    settings.setExpiry( dm.getExpiry() );
    // The listing exchange takes the primary exchange, the same value as the primary exchange
    // above.
    settings.setListingExchange( dm.getPrimaryExchange() );
    settings.setDescription( dm.getDescription() );
    settings.setTimeZoneId( dm.getTimeZoneId() );    
    settings.setContract( dm );
    
    final TwsChartSettings chartSettings = new TwsChartSettings();
    // The graph type is not set in this method, so the key uses whatever type the new settings
    // object reports.
    final GraphKey gk = TwsGraphSettings.createKey( settings.getSymbol(), settings.getGraphType() );
    chartSettings.getGraphs().put( gk, settings );
    chartSettings.setTimePeriod( tp );
    chartSettings.setStart( start );
    chartSettings.setEnd( end );
    chartSettings.setLive( live );
    return chartSettings;    
  }
  
  public static TimeLabel formatDateLabel( final Date start, final DateFormat format, final long duration )
  {
    if ( start == null ) return null;
    // Null or invalid start times give no label.
    if ( !jutils.Logger.isValidTime( start.getTime() ) ) return null;
    final String label = formatDatePart( start, format );
    // Durations under one day add the time part after the date; a day or longer shows the date
    // alone.
    return new TimeLabel( 
      ( duration < MS_PER_DAY ) ?
        ( label + " " + formatTimePart( start, format ) ) : label, start );    
  }
    
  public static TimeLabel formatItemLabel( final HighLowDataItem item, final DateFormat format, final long duration )
  {
    // Empty items get no label.
    if ( item.isEmpty() ) return null;
    final long start = item.getStartTime();
    if ( !jutils.Logger.isValidTime( start ) )
    {
      jutils.Logger.error( "invalid start time" );
      return null;
    }
    
    final Date startDate = new Date( start );
    // Exactly one day sets neither addTime nor the range branch below, so it falls through to the
    // end-date label.
    final boolean addTime = ( duration < MS_PER_DAY );
    // Bars longer than a day show a date range, "startDate - endDate".
    if ( duration > MS_PER_DAY )
    {
      final String dlabel = formatDatePart( startDate, format ) + " - " + 
        formatDatePart( item.getEndDate(), format );
      return new TimeLabel( dlabel, startDate );
    }    
    
    final boolean useStart = addTime;
    // Under a day the label takes the start date; at exactly one day it takes the end date.
    final String labelPart = useStart ? formatDatePart( startDate, format )
      : formatDatePart( item.getEndDate(), format );      
    final String label2 = formatDatePart( startDate, format );
    // Always true under a day; at one day it is true only when the end falls on the start's date,
    // which gives "date (startTime-endTime)".
    final boolean dateTimeMatch = useStart || 
      jutils.Logger.isEqual( labelPart, label2 );
    
    String label = labelPart;    
    if ( dateTimeMatch )
    {
      label += " (" + 
        formatTimePart( startDate, format ) + 
        '-' +
        formatTimePart( item.getEndDate(), format ) + 
        ")";
    }
    else
    {
      // Both calendars take the format's zone, so the M/d parts agree with the formatted times.
      final MarketCalendar startCal = new MarketCalendar( start );
      startCal.setTimeZone( format.getTimeZone() );
      final MarketCalendar endCal = new MarketCalendar( item.getEndDate().getTime() );
      endCal.setTimeZone( format.getTimeZone() );
      
      label += " (" + formatShortDate( startCal ) + 
        " " + formatTimePart( startDate, format ) +
        "-" + formatShortDate( endCal ) + 
        " " + formatTimePart( item.getEndDate(), format ) +
        ")";
    }
    return new TimeLabel( label, startDate );    
  }
  
  private static String formatDatePart( final Date start, final DateFormat format )
  {
    // This relies on the format putting a space between date and time; with no space, or a space
    // at index 0, the date part is "".
    final String label = format.format( start );
    final int sign = label.indexOf( " " );
    return ( sign > 0 ) ? label.substring( 0, sign ) : "";        
  }
  
  private static String formatTimePart( final Date start, final DateFormat format )
  {
    final String label = format.format( start );
    final int sign = label.indexOf( " " );
    // The text after the first space, trimmed; "" when there is no space.
    return ( sign > 0 ) ? label.substring( sign ).trim() : "";    
  }
  
  private static String formatShortDate( final MarketCalendar cal )
  {
    // Unpadded month/day: the third month's fifth day gives "3/5".
    return "" + ( cal.get( Calendar.MONTH ) + 1 ) + "/" + cal.get( Calendar.DAY_OF_MONTH );
  }

  public static String formatCalendarStamp( final GregorianCalendar sweepTime )
  {
    int hour = sweepTime.get( Calendar.HOUR );
    final int amPm = sweepTime.get( Calendar.AM_PM );
    final String timeZone = sweepTime.getTimeZone().getID();
    // HOUR runs 0-11, so PM adds 12: 3 PM gives 15, noon gives 12, midnight gives 0.
    if ( amPm == Calendar.PM ) hour += 12;
    final int seconds = sweepTime.get( Calendar.SECOND );
    final String secondsString = padTwoDigits( seconds );
    final String minutesString = padTwoDigits( sweepTime.get( Calendar.MINUTE ) );
    final String hourString = padTwoDigits( hour );
    final String day = padTwoDigits( sweepTime.get( Calendar.DAY_OF_MONTH ) );
    final String month = padTwoDigits( sweepTime.get( Calendar.MONTH ) + 1 );
    // Year, month and day are joined with no separator, giving yyyyMMdd.
    final String year = "" + Integer.valueOf( sweepTime.get( Calendar.YEAR ) ) + month + day;
    final String time = "" + hourString + ":" + minutesString + ":" + secondsString;
    // Result layout: "yyyyMMdd HH:mm:ss zoneId".
    return year + " " + time + " " + timeZone;
  }
  
  private static String padTwoDigits( final int time )
  {
    String t = String.valueOf( time );
    if ( time < 10 ) t = "0" + t;
    return t;
  }

  public static boolean isComboSettingsValid( final TwsChartSettings chartSettings )
  {
    final TwsGraphSettings settings = chartSettings.getMainGraph();
    // A chart with no main graph is never valid.
    if ( settings == null ) return false;
    
    if ( settings.isComposite() )
    {
      return areContractsUsable( settings.getCompositeData() );
    }
    else
    {
      return isContractUsable( settings.getContract( getClientInstance() ) );
    }
  }
  
  public static boolean areContractsUsable( final CompositeChartContractData ccd )
  {
    // Contracts reported invalid are skipped; only a valid contract with no cached quote makes the
    // result false, and an empty list gives true.
    for ( final Iterator it = ccd.getContracts().iterator(); it.hasNext(); )
    {
      final ChartContractData cd = (ChartContractData) it.next();
      if ( !ErrorCodes.isInvalid( cd.getContract() ) && !isAvailableContract( cd.getContract() ) ) return false;
    }
    return true;
  }
  
  public static boolean isContractUsable( ErrorCodes contract )
  {
    if ( contract == null ) return isAvailableContract( contract );
    if ( !contract.isCombo() ) return isAvailableContract( contract );
    // Each leg is looked up by its leg id among the client's contracts, and every leg must be
    // available; a combo with no legs gives true.
    for ( int i = 0; i < contract.getComboLegs().getLegCount(); i++ )
    {
      final ErrorCodes leg = getClientInstance().getContracts().find( contract.getComboLegs().getLeg( i ).getLegId() );
      if ( !isAvailableContract( leg ) ) return false;
    }
    return true;
  }
  
  private static boolean isAvailableContract( final ErrorCodes contract )
  {
    if ( ErrorCodes.isInvalid( contract ) ) return false;
    // Synthetic security types pass without a cache lookup.
    if ( contract.getSecType().isSynthetic() ) return true;
    // Available means the cache holds quote data under a key built from the exchange, expiry,
    // security type, right and currency.
    final MarketDataKey requestParams = MarketDataKey.create( contract.getExchange(), contract.getExpiry(), null,
      contract.getSecType(), contract.getRight(),
      DataType.QUOTE, contract.getCurrency() );
    return getClientInstance().getMarketDataCache().get( requestParams ) != null;
  }
  
  public static boolean isPeriodSupported( final TimePeriod tp )
  {
    // True only when the duration fits within the maximum the current bar size allows.
    return !isBeyondLimit( tp.getDuration() );
  }
  
  public static boolean isBeyondLimit( final long duration )
  {
    // The bar size is turned into seconds for DurationLimits and the limit back into ms: a 60000
    // ms bar passes 60, and a returned limit of N seconds allows durations up to N*1000 ms.
    final long limit = MS_PER_SECOND * 
      DurationLimits.getMaxSeconds( (int) ( BarSizes.current().getDurationMs() / MS_PER_SECOND ), false );    
    return ( duration > limit );
  }
  
  public static boolean isEnabledSetting( final HoursSetting quotes )
  {
    // A null setting counts as not enabled.
    return ( quotes == null ) ? false : !quotes.isRegularHoursOnly();
  }
  
  public static boolean isPeriodAllowed( final TimePeriod tp, final HoursSetting quotes )
  {
    // Any setting other than regular-hours-only allows every period; otherwise the period must be
    // within the bar-size limit.
    if ( isEnabledSetting( quotes ) ) return true;
    return isPeriodSupported( tp );    
  }
  
  private static ClientApplication getClientInstance()
  {
    return ClientApplication.getInstance();
  }

  public static boolean isDailyPeriod( final String period )
  {
    // Empty or null periods are not daily.
    if ( !jutils.Logger.isNotEmpty( period ) ) return false;
    if ( "86400".equals( period ) ) return true;
    if ( "1d".equals( period ) ) return true;
    final long duration = BarSizes.parseDuration( period );
    // Besides the two literal day codes, any parsed duration past the current bar-size limit
    // counts as daily.
    if ( isBeyondLimit( duration ) ) return true;
    return false;
  }

  // true before the item starts, false from its end on, else whether the item is open
  public static boolean isNotClosedAt( final HighLowDataItem item, final long time )
  {
    if ( item == null ) return false;
    if ( time < item.getStartTime() ) return true;
    if ( time >= item.getEndTime() ) return false;
    return item.isOpen();
  }
  
    public static long adjustToZone( final HoursSetting quotes, final TimeZone zone, final long time )
  {
    // getOffset(time) is the zone's offset at that instant, daylight time included, for example
    // -18,000,000 ms for UTC-5; a null zone leaves the time unshifted.
    final long zOffset = ( zone == null ) ? 0 : zone.getOffset( time );
    // quotes must not be null.
    return quotes.align( time + zOffset );
  }

  public static boolean isDefaultPeriod( final String period )
  {
    // Either the literal "5" or the code of the default bar size.
    return "5".equals( period ) || BarSizes.DEFAULT.getCode().equals( period );
  }
  
    public static List dedupeOpenEvents( final List events )
  {
    // Null and empty lists come back as the same instance.
    if ( events == null ) return events;
    if ( events.isEmpty() ) return events;
    
    final List retainedEvents = new ArrayList();
    final Map mostRecentOpen = new HashMap();
    
    // Walks from the end and prepends, so the kept events stay in their original order, and the
    // first Open met for a ref date is the last one in the list.
    for ( int i = events.size() - 1; i >= 0; --i )
    {
      final Event event = (Event) events.get( i );
      if ( event instanceof Gap || event instanceof Close )
      {
        // Gaps and Closes are always kept.
        retainedEvents.add( 0, event );
      }
      else if ( event instanceof Open )
      {
        final Open open = (Open) event;
        final Open last = (Open) mostRecentOpen.get( open.getRefDate() );
        if ( last == null )
        {
          retainedEvents.add( 0, open );
          mostRecentOpen.put( open.getRefDate(), open );
        }
        else if ( last.getTimestamp() > open.getTimestamp() )
        {
          // An earlier Open with a smaller timestamp replaces the one already kept for that ref
          // date. For example, [Open t100, Close, Close, Open t200] becomes [Open t100, Close,
          // Close] at this point.
          retainedEvents.remove( last );
          retainedEvents.add( 0, open );

          if ( retainedEvents.size() > 2 )
          {
            final Object secondEvent = retainedEvents.get( 1 );
            if ( secondEvent instanceof Close &&        // two closes right after the open: drop one
                 retainedEvents.get( 2 ) instanceof Close )
            {
              // Continuing that example, the doubled Close is cut, leaving [Open t100, Close].
              retainedEvents.remove( 1 );
            }
          }
          
          mostRecentOpen.put( open.getRefDate(), open );
        }
        else
        {
          // This Open is logged but not kept; it still becomes the reference for the next Open
          // with the same ref date.
          obtator.jutils.ErrorLog.error( "Later open detected first:" + open + " vs " + last );
          mostRecentOpen.put( open.getRefDate(), open );
        }
      }
    }
    
    return retainedEvents;
  }
}
