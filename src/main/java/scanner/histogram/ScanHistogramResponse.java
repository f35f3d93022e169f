package scanner.histogram;

import solleza.xml.QueryResponse;

import scanner.Histogram;

/**
 * Histogram query result, filled from XML by XmlParser in the requester and only read through the
 * getters.
 */
public class ScanHistogramResponse extends QueryResponse {
  /**
   * One shared fallback returned for every error; its fields stay at zero and null.
   */
  public static final ScanHistogramResponse DEFAULT = new ScanHistogramResponse();

  private int m_count;
  private int m_filtered;
  private double m_realMin;
  private double m_realMax;
  private double m_rangeMin;
  private double m_rangeMax;

  private String m_id;
  private Histogram m_histogram;
  private String m_warningText;

  /**
   * Read by the histogram classes; 0 selects the paths with null and type checks.
   */
  public static int mode;

  public int getCount() {
    return m_count;
  }

  public int getFiltered() {
    return m_filtered;
  }

  public double getRealMin() {
    return m_realMin;
  }

  public double getRealMax() {
    return m_realMax;
  }

  public double getRangeMin() {
    return m_rangeMin;
  }

  public double getRangeMax() {
    return m_rangeMax;
  }

  public Histogram getHistogram() {
    return m_histogram;
  }

  public String getWarningText() {
    return m_warningText;
  }

  /**
   * An error or failure of the request; the response then has no bins.
   */
  public void setError(String error) {
    setMessage(error);
  }

  @Override
  public String getId() {
    return m_id;
  }

  /** How the filter uses the histogram (its <mode> element), e.g. "range"; null when not given. */
  public String getMode() {
    return m_mode;
  }

  private String m_mode;
}
