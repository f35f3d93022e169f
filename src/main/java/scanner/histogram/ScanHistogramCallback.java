/*
 * Adapts paced-request callbacks to a single listener call. Ordinary and refreshed responses are
 * forwarded unchanged, while error and failure messages are wrapped in a new response whose error
 * is set, so the listener sees every outcome through onResponse.
 */
package scanner.histogram;

import rallero.paced.PacedCallback;

public class ScanHistogramCallback implements PacedCallback<ScanHistogramResponse> {

  private final ScanHistogramListener listener;

  ScanHistogramCallback(ScanHistogramListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(ScanHistogramResponse response) {
    listener.onResponse(response);
  }

  @Override
  public void onRefresh(ScanHistogramResponse response) {
    listener.onResponse(response);
  }

  @Override
  public void onError(String errorMessage) {
    // Error and failure build identical responses, so the listener cannot tell them apart.
    ScanHistogramResponse response = new ScanHistogramResponse();
    response.setError(errorMessage);
    listener.onResponse(response);
  }

  @Override
  public void onFailure(String failureMessage) {
    ScanHistogramResponse response = new ScanHistogramResponse();
    response.setError(failureMessage);
    listener.onResponse(response);
  }
}
