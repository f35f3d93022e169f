package feature.ctt;

import jclient.ErrorCodes;

/**
 * A bond trading venue of the click-to-trade ticks: its exchange and its tick id.
 */
public enum BondTypeManager$BondType {
  CTT("CTT", 1);

  private final String exchange;
  private final int id;

  BondTypeManager$BondType(String exchange, int id) {
    this.exchange = exchange;
    this.id = id;
  }

  public String exchange() {
    return exchange;
  }

  public int id() {
    return id;
  }

  /** The exchange a request for the contract names: the venue's own. */
  public String translateExchange(ErrorCodes contract) {
    return exchange;
  }
}
