package scanner;

import org.w3c.dom.Element;

import solleza.xml.QueryResponse;

import rallero.HmdsRequestType;
import rallero.paced.PacedCallback;
import rallero.paced.PacedRequest;
import rallero.paced.PacedRequester;

import jxmlable.XmlParser;

/**
 * Sends scans to the server on the paced query path and hands each answer, a ScanResponse, to
 * the callback it was sent with.
 */
public class ScanSubscriptionRequester extends PacedRequester {

  public ScanSubscriptionRequester() {
    super(HmdsRequestType.SCANNER_SUBSCRIPTION);
  }

  public String subscribe(ScanSubscriptionRequest request, PacedCallback callback) {
    return request(request, callback);
  }

  @Override
  protected QueryResponse parseResponse(Element response) {
    ScanResult result = new ScanResult();
    XmlParser.parse(result, response);
    return result;
  }

  @Override
  protected Object defaultResult() {
    return new ScanResponse();
  }

  @Override
  protected Object toResult(PacedRequest request, QueryResponse response, byte[] bytes) throws Exception {
    return response == null ? defaultResult() : ((ScanResult) response).toResponse();
  }
}
