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
}
