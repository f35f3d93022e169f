package solleza.xml;

import java.util.HashSet;
import java.util.Set;

import jclient.Contract;
import jclient.ErrorCodes;

import jfix.SecurityType;

/**
 * Filter settings of a tape query. A price bound of Double.MAX_VALUE means the bound is not set.
 */
public class TapeFilterParameters
{
  private double m_minPrice = Double.MAX_VALUE;
  private double m_maxPrice = Double.MAX_VALUE;
  private int m_blockSize;
  private int m_minSize;
  private double m_multiplier = 1.0D;
  private SecurityType m_securityType = SecurityType.NONE;
  private Set m_exchanges = new HashSet();
  private Set m_tickTypes = new HashSet();
  private Set m_sizeTickTypes = new HashSet();
  private Set m_tapeCategories = new HashSet();
  private Set m_fields = new HashSet();
  private Set m_extendedFields = new HashSet();

  public static boolean isApplicable(ErrorCodes contract)
  {
    return contract != null && !ErrorCodes.isEmpty(contract);
  }

  public static boolean supportsFiltering(Contract contract)
  {
    return contract != null;
  }

  public TapeFilterParameters copy()
  {
    TapeFilterParameters copy = new TapeFilterParameters();
    copy.m_minPrice = m_minPrice;
    copy.m_maxPrice = m_maxPrice;
    copy.m_blockSize = m_blockSize;
    copy.m_minSize = m_minSize;
    copy.m_multiplier = m_multiplier;
    copy.m_securityType = m_securityType;
    copy.m_exchanges = new HashSet(m_exchanges);
    copy.m_tickTypes = new HashSet(m_tickTypes);
    copy.m_sizeTickTypes = new HashSet(m_sizeTickTypes);
    copy.m_tapeCategories = new HashSet(m_tapeCategories);
    copy.m_fields = new HashSet(m_fields);
    copy.m_extendedFields = new HashSet(m_extendedFields);
    return copy;
  }

  public double getMinPrice()
  {
    return m_minPrice;
  }

  public void setMinPrice(double minPrice)
  {
    m_minPrice = minPrice;
  }

  public void setMinPrice(Double minPrice)
  {
    m_minPrice = minPrice != null ? minPrice.doubleValue() : Double.MAX_VALUE;
  }

  public double getMaxPrice()
  {
    return m_maxPrice;
  }

  public void setMaxPrice(double maxPrice)
  {
    m_maxPrice = maxPrice;
  }

  public void setMaxPrice(Double maxPrice)
  {
    m_maxPrice = maxPrice != null ? maxPrice.doubleValue() : Double.MAX_VALUE;
  }

  public void setFromPrice(double price)
  {
    setMinPrice(price);
  }

  public void setToPrice(double price)
  {
    setMaxPrice(price);
  }

  public int getBlockSize()
  {
    return m_blockSize;
  }

  public void setBlockSize(int blockSize)
  {
    m_blockSize = blockSize;
  }

  public void setBlockSize(Integer blockSize)
  {
    m_blockSize = blockSize != null ? blockSize.intValue() : 0;
  }

  public int getMinSize()
  {
    return m_minSize;
  }

  public void setMinSize(int minSize)
  {
    m_minSize = minSize;
  }

  public double getMultiplier()
  {
    return m_multiplier;
  }

  public void setMultiplier(double multiplier)
  {
    m_multiplier = multiplier;
  }

  public SecurityType getSecurityType()
  {
    return m_securityType;
  }

  public void setSecurityType(SecurityType securityType)
  {
    m_securityType = securityType;
  }

  public void setExchanges(HashSet exchanges)
  {
    m_exchanges = exchanges != null ? exchanges : new HashSet();
  }

  public Set getTickTypes()
  {
    return m_tickTypes;
  }

  public void setTickTypes(Set values)
  {
    m_tickTypes = values != null ? new HashSet(values) : new HashSet();
  }

  public Set getSizeTickTypes()
  {
    return m_sizeTickTypes;
  }

  public void setSizeTickTypes(Set values)
  {
    m_sizeTickTypes = values != null ? new HashSet(values) : new HashSet();
  }

  public Set getTapeCategories()
  {
    return m_tapeCategories;
  }

  public void setTapeCategories(Set values)
  {
    m_tapeCategories = values != null ? new HashSet(values) : new HashSet();
  }

  public Set getFields()
  {
    return m_fields;
  }

  public void setFields(Set values)
  {
    m_fields = values != null ? new HashSet(values) : new HashSet();
  }

  public Set getExtendedFields()
  {
    return m_extendedFields;
  }

  public void setExtendedFields(Set values)
  {
    m_extendedFields = values != null ? new HashSet(values) : new HashSet();
  }
}
