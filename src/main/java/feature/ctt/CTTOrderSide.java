package feature.ctt;

import jclient.ErrorCodes;

/**
 * The side of a click-to-trade order.
 */
public enum CTTOrderSide {
  BUY,
  SELL;

  public CTTOrderSide reverse() {
    return this == BUY ? SELL : BUY;
  }

  public CTTOrderSide reverseSide() {
    return reverse();
  }

  /** The price a click order of this side takes by default: the ask to buy, the bid to sell. */
  public double defaultPrice(ErrorCodes contract) {
    jclient.record.CustomerMonitorScanRecord quote = contract.scanData().customerMonitorRecord();
    return this == BUY ? quote.askPrice() : quote.bidPrice();
  }
}
