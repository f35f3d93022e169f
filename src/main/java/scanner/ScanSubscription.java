package scanner;

import rallero.HmdsRequestType;

import scanner.histogram.ScanHistogramSubscription;

/**
 * Outgoing scan query: the histogram query's instrument, locations, scan code, filter and number
 * of rows, sent as a scan.
 */
public class ScanSubscription extends ScanHistogramSubscription {

  @Override
  public HmdsRequestType getRequestType() {
    return HmdsRequestType.SCANNER_SUBSCRIPTION;
  }
}
