/*
 * Keeps a list of Metric items that the XML list mapping fills, and looks items up by code. The
 * lookup uses a HashMap that is built on first use.
 */
package scanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class MetricList
extends ArrayList // the list of Metric-item instances
implements ListOfXmlables,DontObfuscate
{
  public Class getElementClass(){ return Metric.class; }
  public String getXmlName(){ return null; }

  /** @return null if not found */
  public Metric getMetric(String metricCode)
  {
    return (Metric)getIndex().get(metricCode);
  }//getMetric

  private transient Map/*from metricCode:String to Metric*/ index;

  /**
   * The index is built once, so items added after the first lookup are never found by it. If two
   * items share a code, the later one wins.
   */
  private Map getIndex()
  { if (this.index==null)
    { Map i= new HashMap();
      for(Iterator it= iterator(); it.hasNext();)
      { Metric m= (Metric)it.next();
        i.put(m.getCode(), m);
      }
      this.index= i;
    }
    return this.index;
  }//getIndex
}
