/*
 * Query payload for a histogram subscription. Its setters are filled by ScanHistogramRequest, and
 * getRequestType tags it as a histogram request. toString builds a q(...) text from the key
 * followed by every field. m_snapshot starts as "1" and nothing here changes it.
 */
package scanner.histogram;

import solleza.xml.Query;

import rallero.HmdsRequestType;

import scanner.Filter;

import obtator.jutils.DebugFlags;

public class ScanHistogramSubscription extends Query {
  private String m_instrument;
  private String m_locations;
  private String m_scanCode;
  private Filter m_filter;
  private int m_maxItems;
  private String m_snapshot = "1";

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
    return HmdsRequestType.SCANNER_HISTOGRAM;
  }

  @Override
  public String toString() {
    int i = ScanHistogramResponse.mode;

    StringBuilder builder = new StringBuilder();
    // Fields are appended back to back with no separators. For 30 items, snapshot "1" and no
    // filter, the text ends in "301)".
    builder.append("q(").append(getKey());
    builder.append(m_instrument);
    builder.append(m_locations);
    builder.append(m_scanCode);
    builder.append(m_maxItems);
    builder.append(m_snapshot);
    // A null filter adds an empty string rather than "null".
    builder.append(i == 0 ? ((m_filter == null) ? "" : m_filter.toString()) : m_filter.toString());
    builder.append(")");
    String res = builder.toString();

    if (i != 0) {
      DebugFlags.flag = !DebugFlags.flag;
    }
    return res;
  }
}
