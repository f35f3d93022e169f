package scanner.histogram;

import solleza.xml.QueryResponse;

import rallero.HmdsRequestType;
import rallero.paced.PacedRequest;
import rallero.paced.PacedRequester;

import jxmlable.XmlParser;

import org.w3c.dom.Element;

import scanner.Filter;
import scanner.ScanResponse;

/**
 * This class is responsible for processing the HMDS requests and responses
 * for the scanner histogram.
 */
public class ScanHistogramRequester
        extends PacedRequester {

  /**
   * Histogram responses will be delivered to this listener
   */
  private ScanHistogramListener listener;

  /**
   * Pace interval passed by the default constructor.
   */
  private static final long PACE_INTERVAL_MS = 500L;


  /**
   * Construct a new histogram requester.
   */
  public ScanHistogramRequester() {
    this(HmdsRequestType.SCANNER_HISTOGRAM, PACE_INTERVAL_MS);
  }


  /**
   * Construct a new histogram requester with the specified type.
   *
   * @param type          the type of request.
   * @param paceInterval  the pace interval (not used).
   */
  public ScanHistogramRequester(
    HmdsRequestType type, long paceInterval)
  {
    // Only the type reaches PacedRequester.
    super(type);
  }


  /**
   * Cast response to the desired format.
   *
   * @param request   the Paced Request
   * @param resp      the QueryResponse
   * @param response  the response encoded into bytes
   * @return          the casted response.
   * @throws Exception if there is an error
   */
  protected ScanHistogramResponse castResponse(
    PacedRequest request, QueryResponse resp, byte[] response)
    throws Exception
  {
    // Assumes the response came from parseResponse; any other QueryResponse type throws
    // ClassCastException.
    return (ScanHistogramResponse)resp;
  }


  /**
   * @return the default value if there is an error receiving data from the server.
   */
  protected ScanHistogramResponse getDefaultResponse() {
    // Every caller gets this same instance.
    return ScanHistogramResponse.DEFAULT;
  }


  /**
   * @return a response parsed from the given element.
   */
  @Override
  protected QueryResponse parseResponse(Element response) {
    // A fresh object per element, so no two responses share fields.
    ScanHistogramResponse sr = new ScanHistogramResponse();
    XmlParser.parse(sr, response);
    return sr;
  }


  /**
   * Deliver the response to the listener.
   *
   * @param response  the histogram response
   */
  public void deliver(ScanHistogramResponse response) {
    // Read into a local once. With mode 0 a null listener drops the response; with any other mode
    // the listener is called without a check.
    ScanHistogramListener l = listener;
    if (ScanHistogramResponse.mode == 0)
    {
      if (l == null) {
        return;
      } // if
      l = listener;
    }

    l.onResponse(response);
  }


  /**
   * Submit a new histogram request.
   */
  public void subscribe(
    String instrument, String locations, String scanCode, Filter filter, ScanHistogramListener l)
  {
    // Holds only the latest listener for deliver, while the callback keeps its own, so earlier
    // requests still report to the listener they were made with.
    this.listener = l;
    request(new ScanHistogramRequest(instrument, locations, scanCode, filter), new ScanHistogramCallback(l));
  }


  @Override
  protected Object defaultResult() {
    // Errors yield the shared DEFAULT, not null.
    return getDefaultResponse();
  }


  @Override
  protected Object toResult(PacedRequest request, QueryResponse response, byte[] bytes)
    throws Exception
  {
    // Delegates to castResponse, so the same ClassCastException rule applies.
    return castResponse(request, response, bytes);
  }


  /**
   * @param r a scanner response
   * @return true if r is a response to a histogram request
   */
  public static boolean isHistogramResponse(ScanResponse r) {
    // Matching is by id prefix: an id such as "ScannerHistogram3" is a histogram response. With
    // mode 0 a null response or id gives false; other modes read both without checks.
    int mode = ScanHistogramResponse.mode;
    ScanResponse nr = r;
    if (mode == 0)
    {
      if (nr == null) {
        return false;
      }
      nr = r;
    }

    String id = nr.getId();
    if (mode == 0)
    {
      if (id == null) {
        return false;
      }
      id = r.getId();
    }

    boolean res = id.startsWith(ScanHistogramRequest.PREFIX);
    if (mode == 0)
    {
      if (res) {
        return true;
      }
      return false;
    }
    return res;
  }

}
