/*
 * Serializable scanner template holding an id, name, product, regions, exchanges, columns, filter,
 * sort flag, scan code and disabled exchanges, plus transient flags for modified, auto-created,
 * subscribed and update-pending state. Identity rests on the id: equals and hashCode use only
 * m_id, and isSaved treats null or -1 as unsaved. copyTo calls copy() on the list, column and
 * filter fields, while copyFrom shares references and takes only some of the settings.
 * ensureFilter and ensureColumns create a missing filter or missing columns on demand and store
 * them.
 */
package scanner.sidecar.vehicle;

import java.util.Iterator;

import jutils.ArString;

import jxmlable.DontObfuscate;

import scanner.AdvancedFilter;
import scanner.Column;
import scanner.Columns;

public class SidecarScannerTemplate
    implements DontObfuscate, Cloneable
{
  /**
   * Null or -1 marks an unsaved template.
   */
  private Integer m_id;
  private String m_name;
  private String m_product;
  private ArString m_regions;
  private ArString m_exchanges;
  private Columns m_columns;
  private AdvancedFilter m_filter;
  private transient boolean modified;
  private boolean m_predefined;
  private String m_description;
  private boolean m_sortReversed;
  private String m_scanCode;
  private ArString m_disabledExchanges;
  /**
   * Made for a tab whose template id was unknown; not serialized.
   */
  private transient boolean autoCreated;
  /**
   * Read by the filter editors and never set.
   */
  public static int MODE;
  /**
   * The template's scans are subscribed, or an update of them is on its way; not serialized.
   */
  private transient boolean subscribed;
  private transient boolean updatePending;
  
  public java.lang.Integer getId()
  {
    return m_id;
  }
  
  public String getName()
  {
    return m_name;
  }
  
  public String getProduct()
  {
    return m_product;
  }
  
  public ArString getRegions()
  {
    return m_regions;
  }
  
  public ArString getExchanges()
  {
    return m_exchanges;
  }
  
  public Columns getColumns()
  {
    return m_columns;
  }
  
  public AdvancedFilter getFilter()
  {
    return m_filter;
  }
  
  public boolean isSaved()
  {
    // Example: id 5 is saved, while id -1 or a null id is not.
    return m_id != null && m_id.intValue() != -1;
  }
  
  public boolean isStored()
  {
    return isSaved();
  }
  
  public boolean isProxy()
  {
    return this instanceof SidecarScannerTemplateProxy;
  }
  
  public boolean hasNoRegions()
  {
    // True when either list is null, even if the other is set; an empty list does not count as
    // missing.
    return m_regions == null || m_exchanges == null;
  }
  
  public boolean isModified()
  {
    return modified;
  }
  
  public boolean isPredefined()
  {
    return m_predefined;
  }
  
  public java.lang.String getDescription()
  {
    return m_description;
  }
  
  public boolean isSortReversed()
  {
    return m_sortReversed;
  }
  
  public void setId(java.lang.Integer id)
  {
    m_id = id;
  }
  
  public void setName(java.lang.String name)
  {
    m_name = name;
  }
  
  public void setProduct(java.lang.String product)
  {
    m_product = product;
  }
  
  public void setRegions(ArString ar)
  {
    m_regions = ar;
  }
  
  public void setExchanges(ArString ar)
  {
    m_exchanges = ar;
  }
  
  public void setColumns(Columns columns1)
  {
    m_columns = columns1;
  }
  
  public void setFilter(AdvancedFilter advancedfilter)
  {
    m_filter = advancedfilter;
  }
  
  public void setModified(boolean flag)
  {
    modified = flag;
  }
  
  public void setPredefined(boolean flag)
  {
    m_predefined = flag;
  }
  
  public void setDescription(java.lang.String description)
  {
    m_description = description;
  }
  
  public void setSortReversed(boolean flag)
  {
    m_sortReversed = flag;
  }
  
  public String getScanCode()
  {
    return m_scanCode;
  }

  public void setScanCode(String scanCode)
  {
    m_scanCode = scanCode;
  }

  /**
   * The requested exchanges the user may not scan; null when all may be.
   */
  public ArString getDisabledExchanges()
  {
    return m_disabledExchanges;
  }

  public void setDisabledExchanges(ArString exchanges)
  {
    m_disabledExchanges = exchanges;
  }

  public boolean isAutoCreated()
  {
    return autoCreated;
  }

  public void setAutoCreated(boolean flag)
  {
    autoCreated = flag;
  }

  /**
   * A template can run a scan once it names its regions and exchanges and has columns.
   */
  public boolean isEnabled()
  {
    // Empty region or exchange lists still pass, because hasNoRegions checks only for null.
    return !hasNoRegions() && m_columns != null && !m_columns.isEmpty();
  }

  /**
   * True when the template names exchanges other than all of them.
   */
  public boolean hasExchangeFilter()
  {
    // Example: null, an empty list or exactly ALL gives false, while ALL together with another
    // exchange gives true.
    return m_exchanges != null && !m_exchanges.isEmpty() && !(m_exchanges.size() == 1 && m_exchanges.contains("ALL"));
  }

  /**
   * Only a stored template takes a new sort.
   */
  public boolean isEditable()
  {
    return isSaved();
  }

  public AdvancedFilter ensureFilter()
  {
    // The new filter is stored, so later getFilter calls return it instead of null.
    if (m_filter == null)
      m_filter = new AdvancedFilter();
    return m_filter;
  }
  
  public Columns ensureColumns()
  {
    if (m_columns == null)
      m_columns = new Columns();
    return m_columns;
  }
  
  public boolean isBlank()
  {
    // A saved template is never blank; an unsaved one is blank when it has no columns, and the
    // check creates empty columns if there are none.
    if (isSaved())
      return false;
    return ensureColumns().isEmpty();
  }
  
  /**
   * Assigns the source's references rather than copies, so later changes inside the source's
   * lists, columns or filter show up here too. Id, modified, predefined, scan code, description
   * and disabled exchanges stay as they were.
   */
  public void copyFrom(SidecarScannerTemplate sidecarscannertemplate)
  {
    m_name = sidecarscannertemplate.m_name;
    m_product = sidecarscannertemplate.m_product;
    m_regions = sidecarscannertemplate.m_regions;
    m_exchanges = sidecarscannertemplate.m_exchanges;
    m_columns = sidecarscannertemplate.m_columns;
    m_filter = sidecarscannertemplate.m_filter;
    m_sortReversed = sidecarscannertemplate.m_sortReversed;
  }
  
  public ScannerSortList getSortList()
  {
    ScannerSortList scannersortlist = new ScannerSortList();
    Column column;
    for (Iterator iterator = getColumns().iterator(); iterator.hasNext();)
    {
      column = (Column)iterator.next();
      // Columns without a sort list are skipped; the sorts are added column by column.
      if (column.getSortList() != null)
        scannersortlist.addAll(column.getSortList());
    }

    return scannersortlist;
  }
  
  /**
   * The result is always a plain SidecarScannerTemplate, even when this is a proxy, so it has no
   * listeners.
   */
  public SidecarScannerTemplate copy()
  {
    SidecarScannerTemplate sidecarscannertemplate = new SidecarScannerTemplate();
    copyTo(sidecarscannertemplate);
    return sidecarscannertemplate;
  }
  
  /**
   * Writes the fields directly and bypasses the setters, so filling a proxy fires no change
   * events. The description and the auto-created, subscribed and update-pending flags are not
   * copied.
   */
  public void copyTo(SidecarScannerTemplate sidecarscannertemplate)
  {
    sidecarscannertemplate.m_id = m_id;
    sidecarscannertemplate.m_name = m_name;
    sidecarscannertemplate.m_product = m_product;
    sidecarscannertemplate.m_regions = m_regions == null ? null : m_regions.copy();
    sidecarscannertemplate.m_exchanges = m_exchanges == null ? null : m_exchanges.copy();
    sidecarscannertemplate.m_columns = m_columns == null ? null : m_columns.copy();
    sidecarscannertemplate.m_filter = m_filter == null ? null : m_filter.copy();
    sidecarscannertemplate.modified = modified;
    sidecarscannertemplate.m_predefined = m_predefined;
    sidecarscannertemplate.m_sortReversed = m_sortReversed;
    sidecarscannertemplate.m_scanCode = m_scanCode;
    sidecarscannertemplate.m_disabledExchanges = m_disabledExchanges == null ? null : m_disabledExchanges.copy();
  }
  
  @Override
  public int hashCode()
  {
    int i = 1;
    // Only the id enters the hash, matching equals; every template with a null id hashes to 31.
    i = 31 * i + (m_id != null ? m_id.hashCode() : 0);
    return i;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    } else
    {
      if (!(obj instanceof SidecarScannerTemplate))
      {
        return false;
      }
      SidecarScannerTemplate template = (SidecarScannerTemplate)obj;
      // Two templates with null ids are unequal unless they are the same object, so unsaved
      // templates compare by identity.
      if (m_id == null || template.m_id == null || !m_id.equals(template.m_id))
      {
        return false;
      }
    }
    return true;
  }

  public boolean isSubscribed()
  {
    return subscribed;
  }

  public void setSubscribed(boolean flag)
  {
    subscribed = flag;
  }

  public boolean isUpdatePending()
  {
    return updatePending;
  }

  public void setUpdatePending(boolean flag)
  {
    updatePending = flag;
  }

  /**
   * A saved template the user has not changed takes the stored one's settings.
   */
  public boolean isDirty()
  {
    // Example: a saved, unmodified template gives true, and any unsaved one gives false.
    return isSaved() && !isModified();
  }

  /**
   * The user picks the columns of the templates he makes; a predefined template keeps its own.
   */
  public boolean supportsColumns()
  {
    return !isPredefined();
  }

  /**
   * The request of the template's scans: its filter, kept to the filters of its columns.
   */
  public void setRequest(AdvancedFilter request)
  {
    // On a proxy this goes through the overridden setFilter, so listeners hear of the change.
    setFilter(request);
  }
}
