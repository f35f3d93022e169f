package scanner.monitor;

import jclient.ErrorCodes;
import jclient.OrderRow;

/**
 * A row of the customer monitor: one contract.
 */
public class MonitorRow extends OrderRow implements jclient.DefaultKeyHolder {
  public MonitorRow(ErrorCodes contract) {
    super(contract);
  }

  /** The row's contract. */
  public ErrorCodes rowCodes() {
    return errorCodes();
  }
}
