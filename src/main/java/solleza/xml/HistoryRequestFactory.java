package solleza.xml;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.FilterEntry;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

/**
 * Makes the historical data queries of a price history: daily bars of the graph's contract, for a
 * range of days or a count of days before or after a day.
 */
public class HistoryRequestFactory
{
  static final String TIME_FORMAT = "yyyyMMdd HH:mm:ss";
  static final String DAILY_STEP = "1 day";
  static final long DAY_MILLIS = 86400000L;

  private int counter;

  /** A key of its own for each query: the processor's name, the symbol and a count. */
  public synchronized QueryKey createKey( TwsGraphSettings gs, String feed, int session )
  {
    return new QueryKey( feed, gs.getSymbol() + " " + ( ++counter ), session );
  }

  /**
   * The query for the span: the days from start to end (both included), or tickCount days ending at end
   * (backward) or starting at start (forward, never past now).
   */
  public List createRequests( QueryKey key, TwsGraphSettings gs, TwsChartSettings cs, Date start, Date end, int tickCount,
      boolean delayed, long startOffset, long endOffset, QueryMode mode, boolean refresh, FilterEntry contract )
  {
    ErrorCodes ec = gs.getContract( ClientApplication.getInstance() );
    Query q = new Query();
    q.setId( key.toString() );
    q.setSymbol( gs.getSymbol() );
    if ( ec != null )
    {
      q.setContractID( String.valueOf( ec.getConid() ) );
      q.setExchange( ec.getExchange() );
      q.setCurrency( ec.getCurrency() );
      q.setSecType( ec.getSecType() );
    }
    q.setData( Query.LAST_DATA );
    q.setType( Query.BAR_DATA );
    q.setStep( DAILY_STEP );
    long endMillis = end.getTime();
    long days;
    if ( mode == QueryMode.RANGE )
    {
      days = Math.max( 1, Math.round( ( end.getTime() - start.getTime() ) / (double) DAY_MILLIS ) + 1 );
    }
    else
    {
      days = Math.max( 1, tickCount );
      if ( mode == QueryMode.FORWARD )
      {
        // the end falls in the last of the days, as a backward query's end does
        endMillis = Math.min( System.currentTimeMillis(), start.getTime() + days * DAY_MILLIS - 1000L );
      }
    }
    q.setEndTime( new SimpleDateFormat( TIME_FORMAT ).format( new Date( endMillis ) ) );
    q.setTimeLength( days + " d" );
    if ( delayed )
    {
      q.setDelay( true );
    }
    List list = new ArrayList();
    list.add( q );
    return list;
  }

  /** The queries of one leg of a combo, for the range from start to end. */
  public List createLegRequests( QueryKey key, TwsGraphSettings gs, TwsChartSettings cs, Date start, Date end, boolean delayed,
      long startOffset, long endOffset, QueryMode mode, boolean refresh, FilterEntry contract )
  {
    return createRequests( key, gs, cs, start, end, 0, delayed, startOffset, endOffset, QueryMode.RANGE, refresh, contract );
  }
}
