package scanner;

import java.nio.charset.StandardCharsets;

import org.w3c.dom.Element;

import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.QueryKey;
import solleza.xml.QueryResponse;

import rallero.HmdsRequestType;
import rallero.paced.PacedCallback;
import rallero.paced.PacedRequest;
import rallero.paced.PacedRequester;

import jclient.ClientApplication;

import jutils.Logger;

/**
 * Asks the server for its scanner parameters on the paced query path; the answer (the
 * parameters' XML) goes to the client, whose scanner parameter listeners are told.
 */
public class ScanParametersRequester extends PacedRequester {

  private static int sequence = 0;

  public ScanParametersRequester() {
    super(HmdsRequestType.SCANNER_SUBSCRIPTION);
  }

  /** Sends the request; false when it could not be queued. */
  public boolean requestParameters() {
    return request(new Request(), new PacedCallback() {
      public void onResponse(Object response) {
        if (response != null)
          ClientApplication.getInstance().setScanParameters((String) response);
      }

      public void onRefresh(Object response) {
        onResponse(response);
      }

      public void onError(String message) {
        Logger.warning("Scanner parameters: " + message);
      }

      public void onFailure(String message) {
        Logger.warning("Scanner parameters: " + message);
      }
    }) != null;
  }

  @Override
  protected QueryResponse parseResponse(Element response) {
    return new QueryResponse();
  }

  @Override
  protected Object defaultResult() {
    return null;
  }

  /** The answer's XML as it came. */
  @Override
  protected Object toResult(PacedRequest request, QueryResponse response, byte[] bytes) {
    return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
  }

  private static class Request implements PacedRequest {
    private QueryKey key;

    public PacedRequest copy() {
      Request copy = new Request();
      copy.key = getKey();
      return copy;
    }

    public Query createQuery() {
      ScanParametersQuery query = new ScanParametersQuery();
      query.setKey(getKey());
      return query;
    }

    public CancelQuery createCancelQuery() {
      return new CancelQuery(getKey().toString(), HmdsRequestType.SCANNER_SUBSCRIPTION_CANCEL);
    }

    public boolean isFinished() {
      return false;
    }

    private synchronized QueryKey getKey() {
      if (key == null) {
        synchronized (ScanParametersRequester.class) {
          sequence++;
          key = new QueryKey("ScannerParameters" + sequence, " SCANNER_PARAMETERS", 0);
        }
      }
      return key;
    }
  }
}
