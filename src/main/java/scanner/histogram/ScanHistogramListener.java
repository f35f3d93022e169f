package scanner.histogram;

/**
 * This interface is implemented by any class who wants to listen for the scanner histogram response.
 */
public interface ScanHistogramListener {

  /**
   * Called for data, refreshes, errors and failures alike.
   */
  void onResponse(ScanHistogramResponse response);

}
