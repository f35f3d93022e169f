/*
 * Template that tells registered ScannerListener objects when a setting really changes. Each
 * overridden setter compares the new value with the current one and returns without notice when
 * they match. Otherwise it stores the value through the parent setter and fires a RefreshEvent
 * with the change type; a filter event also carries the list of differences. apply pushes another
 * template's settings through these setters, so one event fires for each setting that changed.
 */
package scanner.sidecar.vehicle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jutils.ArString;
import jutils.Logger;

import scanner.AdvancedFilter;
import scanner.Columns;

/*
 * Шаблон, который уведомляет зарегистрированных слушателей об изменениях.
 */

public class SidecarScannerTemplateProxy extends SidecarScannerTemplate
{
  private Set m_listeners;
  
  public SidecarScannerTemplateProxy(SidecarScannerTemplate sidecarscannertemplate)
  {
    m_listeners = new HashSet();
    // copyTo assigns the fields directly, so taking over the starting state fires no events.
    sidecarscannertemplate.copyTo(this);
  }
  
  public void setName(java.lang.String name)
  {
    if (Logger.isEqual(name, getName()))
    { 
      return;
    } else
    {
      super.setName(name);
      fireChange(TemplateChangeEvent.Type.NAME, new String[0]);
      return;
    }
  }
  
  public void setProduct(java.lang.String product)
  {
    if (Logger.isEqual(product, getProduct()))
    { 
      return;
    } else
    {
      super.setProduct(product);
      fireChange(TemplateChangeEvent.Type.PRODUCT, new String[0]);
      return;
    }
  }
  
  public void setRegions(ArString ar)
  {
    if (!updateRegions(ar))
    { 
      return;
    } else
    {
      fireChange(TemplateChangeEvent.Type.REGIONS, new String[0]);
      return;
    }
  }
  
  /**
   * Stores new regions without firing, and reports whether anything changed; setRegions adds the
   * event when it returns true.
   */
  public boolean updateRegions(ArString ar)
  {
    if (ArString.isSame(ar, getRegions()))
    {
      return false;
    } else
    {
      super.setRegions(ar);
      return true;
    }
  }
  
  public void setExchanges(ArString ar)
  {
    if (!updateExchanges(ar))
    { 
      return;
    } else
    {
      fireChange(TemplateChangeEvent.Type.EXCHANGES, new String[0]);
      return;
    }
  }
  
  /**
   * Same as updateRegions, for exchanges.
   */
  public boolean updateExchanges(ArString ar)
  {
    if (ArString.isSame(ar, getExchanges()))
    {
      return false;
    } else
    {
      super.setExchanges(ar);
      return true;
    }
  }
  
  public void setColumns(Columns columns)
  {
    if (Columns.sameColumns(columns, getColumns()))
    { 
      return;
    } else
    {
      super.setColumns(columns);
      fireChange(TemplateChangeEvent.Type.COLUMNS, new String[0]);
      return;
    }
  }
  
  public void setFilter(AdvancedFilter advancedfilter)
  {
    if (AdvancedFilter.isSame(advancedfilter, getFilter()))
    { 
      return;
    } else
    {
      // The differences are taken before the filter is replaced. When there is no current
      // filter, they are taken from the new one.
      List list = getFilter() == null ? advancedfilter.getDifferences(getFilter()) : getFilter().getDifferences(advancedfilter);
      super.setFilter(advancedfilter);
      fireChange(TemplateChangeEvent.Type.FILTER, (String[])list.toArray(new String[list.size()]));
      return;
    }
  }
  
  private void fireChange(TemplateChangeEvent.Type type, String as[])
  {
    // Listeners are copied first, so a listener can add or remove listeners during the notice
    // without disturbing the loop; HashSet gives the calls no fixed order.
    Set set = new HashSet(m_listeners);
    RefreshEvent refreshevent = new RefreshEvent(type, as);
    for (Iterator iterator = set.iterator(); iterator.hasNext(); 
        ((ScannerListener)iterator.next()).onTemplateChanged(refreshevent));
  }
  
  public void addListener(ScannerListener scannerlistener)
  {
    // A set, so adding an equal listener twice registers it only once.
    m_listeners.add(scannerlistener);
  }
  
  public void removeListener(ScannerListener scannerlistener)
  {
    m_listeners.remove(scannerlistener);
  }

  /**
   * A template not saved yet.
   */
  public boolean isNew()
  {
    return !isSaved();
  }

  /**
   * The settings the proxy edits: the proxy itself.
   */
  public SidecarScannerTemplate getSettings()
  {
    return this;
  }

  /**
   * Takes the template's settings; the listeners hear of each that changed.
   */
  public void apply(SidecarScannerTemplate template)
  {
    setName(template.getName());
    setProduct(template.getProduct());
    // Each list goes through copy() before being set; a null list is passed on and clears the
    // proxy's value.
    setRegions(template.getRegions() == null ? null : template.getRegions().copy());
    setExchanges(template.getExchanges() == null ? null : template.getExchanges().copy());
    setColumns(template.getColumns() == null ? null : template.getColumns().copy());
    // A null filter is skipped, so the proxy keeps its current filter, whereas a null in the other
    // settings clears them.
    if (template.getFilter() != null)
      setFilter(template.getFilter().copy());
  }

  /**
   * A plain copy of the settings as they are now.
   */
  public SidecarScannerTemplate snapshot()
  {
    // Setting values on the result fires no events and does not change the proxy.
    return copy();
  }
}
