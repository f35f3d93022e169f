package solleza.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belvalio.chart.TwsGraphSettings;

/**
 * The bars of one chart row in time order, with the row's graph settings and label, the number of
 * bars the row is shifted by, and the bars marked special (drawn in the special style).
 */
public class HighLowDataSeries
{
  private final List<HighLowDataItem> items = new ArrayList<HighLowDataItem>();
  private final Set<HighLowDataItem> special = new HashSet<HighLowDataItem>();
  private final TwsGraphSettings settings;
  private final String label;
  private int shift;

  public HighLowDataSeries( final TwsGraphSettings settings, final String label )
  {
    this.settings = settings;
    this.label = label;
  }

  public synchronized int size()
  {
    return items.size();
  }

  public synchronized HighLowDataItem get( final int index )
  {
    return items.get( index );
  }

  public synchronized void add( final HighLowDataItem item )
  {
    items.add( item );
  }

  public synchronized void setSpecial( final HighLowDataItem item, final boolean isSpecial )
  {
    if ( isSpecial )
    {
      special.add( item );
    }
    else
    {
      special.remove( item );
    }
  }

  public synchronized boolean isSpecial( final HighLowDataItem item )
  {
    return special.contains( item );
  }

  public int getShift()
  {
    return shift;
  }

  public void setShift( final int shift )
  {
    this.shift = shift;
  }

  public TwsGraphSettings getSettings()
  {
    return settings;
  }

  public String getLabel()
  {
    return label;
  }
}
