/*
 * Holds optional price and size bounds and an ignore-size flag, with null meaning unset, and
 * converts them to and from a compact text form. format writes the five fields in a fixed order
 * joined by '&', leaving unset ones empty and trimming trailing separators, and parse reads that
 * same order back. The text round-trips for any filter whose flag is null or true.
 */
package solleza.xml;

import jutils.Logger;
import jutils.TextUtil;

import jxmlable.DontObfuscate;

public class Filter
  implements DontObfuscate
{
  /**
   * parse and format both use the literal '&' rather than this constant, so the constant and both
   * methods have to be changed together.
   */
  public static final char SEPARATOR = '&';
  private Double m_minPrice;
  private Double m_maxPrice;
  private Integer m_minSize;
  private Integer m_maxSize;
  private Boolean m_ignoreSize;
  
  public Double getMinPrice()
  {
    return m_minPrice;
  }
  
  public Double getMaxPrice()
  {
    return m_maxPrice;
  }
  
  public Integer getMinSize()
  {
    return m_minSize;
  }
  
  public Integer getMaxSize()
  {
    return m_maxSize;
  }
  
  public Boolean getIgnoreSize()
  {
    return m_ignoreSize;
  }
  
  public void setMinPrice(Double minPrice)
  {
    m_minPrice = minPrice;
  }
  
  public void setMaxPrice(Double maxPrice)
  {
    m_maxPrice = maxPrice;
  }
  
  public void setMinSize(Integer minSize)
  {
    m_minSize = minSize;
  }
  
  public void setMaxSize(Integer maxSize)
  {
    m_maxSize = maxSize;
  }
  
  public void setIgnoreSize(Boolean ignoreSize)
  {
    m_ignoreSize = ignoreSize;
  }
  
  /**
   * The wrapper values are immutable, so sharing them between the two filters does no harm.
   */
  public Filter copy()
  {
    Filter filter = new Filter();
    filter.m_minPrice = m_minPrice;
    filter.m_maxPrice = m_maxPrice;
    filter.m_minSize = m_minSize;
    filter.m_maxSize = m_maxSize;
    filter.m_ignoreSize = m_ignoreSize;
    return filter;
  }
  
  /**
   * Fields are read by position, and any missing or empty position stays null. A malformed number
   * throws NumberFormatException back to the caller.
   */
  public static Filter parse(String text)
    throws Exception
  {
    Filter filter = null;
    if (!Logger.isNotEmpty(text)) {
      return filter;
    }
    // String.split drops trailing empty strings, so "10&&5&&" gives three parts: minPrice 10.0,
    // maxPrice null, minSize 5, with the rest left null.
    String[] parts = text.split(String.valueOf('&'));
    // Text made only of separators, such as "&&", splits into zero parts, so parse returns null as
    // it does for empty text.
    if (parts.length > 0)
    {
      filter = new Filter();
      filter.m_minPrice = (!Logger.isNotEmpty(parts[0]) ? null : Double.parseDouble(parts[0]));
      if (parts.length > 1) {
        filter.m_maxPrice = (!Logger.isNotEmpty(parts[1]) ? null : Double.parseDouble(parts[1]));
      }
      if (parts.length > 2) {
        filter.m_minSize = (!Logger.isNotEmpty(parts[2]) ? null : Integer.valueOf(Integer.parseInt(parts[2])));
      }
      if (parts.length > 3) {
        filter.m_maxSize = (!Logger.isNotEmpty(parts[3]) ? null : Integer.valueOf(Integer.parseInt(parts[3])));
      }
      if (parts.length > 4) {
        // Boolean.parseBoolean returns true only for "true", ignoring case; any other non-empty
        // text becomes false.
        filter.m_ignoreSize = (!Logger.isNotEmpty(parts[4]) ? null : Boolean.valueOf(Boolean.parseBoolean(parts[4])));
      }
    }
    return filter;
  }
  
  public static String format(Filter filter)
  {
    String str = null;
    if (filter != null)
    {
      StringBuilder builder = new StringBuilder();
      if (filter.m_minPrice != null) {
        builder.append(String.valueOf(filter.m_minPrice));
      }
      builder.append('&');
      if (filter.m_maxPrice != null) {
        builder.append(String.valueOf(filter.m_maxPrice));
      }
      builder.append('&');
      if (filter.m_minSize != null) {
        builder.append(String.valueOf(filter.m_minSize));
      }
      builder.append('&');
      if (filter.m_maxSize != null) {
        builder.append(String.valueOf(filter.m_maxSize));
      }
      builder.append('&');
      // Only a true flag is written; false and null both leave the slot empty, so parse turns a
      // false flag back into null.
      if ((filter.m_ignoreSize != null) && (filter.m_ignoreSize.booleanValue())) {
        builder.append(String.valueOf(filter.m_ignoreSize));
      }
      // cut off the trailing separators of unset fields
      int end = -1;
      // The loop scans backwards for the last character that is not a separator and sets end just
      // past it; "10.0&&5&&" gives end 7 and keeps "10.0&&5". If every character is a separator,
      // end stays -1 and the whole buffer is cleared, so null is returned.
      for (int i = builder.length() - 1; i >= 0; i--) {
        if (builder.charAt(i) != '&')
        {
          end = i + 1;
          break;
        }
      }
      if (end >= 0) {
        builder.delete(end, builder.length());
      } else {
        builder.delete(0, builder.length());
      }
      str = builder.length() > 0 ? builder.toString() : null;
    }
    return str;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Filter)) {
      return false;
    }
    Filter filter = (Filter)other;
    return (Logger.areEqual(m_minPrice, filter.m_minPrice))
      && (Logger.areEqual(m_maxPrice, filter.m_maxPrice))
      && (Logger.areEqual(m_minSize, filter.m_minSize))
      && (Logger.areEqual(m_maxSize, filter.m_maxSize))
      && (Logger.areEqual(m_ignoreSize, filter.m_ignoreSize));
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("Filter:");
    if ((m_minPrice != null) || (m_maxPrice != null))
    {
      builder.append(" min/maxPrice:");
      builder.append(m_minPrice);
      builder.append("/");
      builder.append(m_maxPrice);
    }
    // without any size set, the ignoreSize flag is not shown either
    if ((m_minSize == null) && (m_maxSize == null)) {
      return builder.toString();
    }
    builder.append(" min/maxSiz");
    builder.append(m_minSize);
    builder.append("/");
    builder.append(m_maxSize);
    if (m_ignoreSize != null) {
      builder.append(TextUtil.plusPrefix("ignoreSize", m_ignoreSize.booleanValue()));
    }
    return builder.toString();
  }
}
