package scanner;

import solleza.xml.Query;

import rallero.HmdsRequestType;

/**
 * Outgoing scan query: the instrument, locations and scan code of one scan, its filter and the
 * number of rows wanted.
 */
public class ScanSubscription extends Query {
  private String m_instrument;
  private String m_locations;
  private String m_scanCode;
  private Filter m_filter;
  private int m_maxItems;

  public void setInstrument(String instrument) {
    this.m_instrument = instrument;
  }

  public void setLocations(String locations) {
    this.m_locations = locations;
  }

  public void setScanCode(String scanCode) {
    this.m_scanCode = scanCode;
  }

  public void setFilter(Filter filter) {
    this.m_filter = filter;
  }

  public void setMaxItems(int maxItems) {
    this.m_maxItems = maxItems;
  }

  @Override
  public HmdsRequestType getRequestType() {
    return HmdsRequestType.SCANNER_SUBSCRIPTION;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("q(").append(getKey());
    builder.append(m_instrument);
    builder.append(m_locations);
    builder.append(m_scanCode);
    builder.append(m_maxItems);
    builder.append(m_filter == null ? "" : m_filter.toString());
    builder.append(")");
    return builder.toString();
  }
}
