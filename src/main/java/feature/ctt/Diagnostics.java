package feature.ctt;

import java.util.List;

import jclient.ClientApplication;

import jfix.ClickOrder;

/**
 * What the click-to-trade orders of the session came to, for a diagnostics report.
 */
public class Diagnostics {

  /** The number of click-to-trade orders placed, bought and sold, with their sizes. */
  public static String summary() {
    List<ClickOrder> orders = ClientApplication.getInstance().cttOrders().placed();
    int buys = 0;
    int sells = 0;
    long bought = 0;
    long sold = 0;
    for (ClickOrder order : orders) {
      if (order.getSide() == CTTOrderSide.BUY) {
        buys++;
        bought += order.getSize();
      } else {
        sells++;
        sold += order.getSize();
      }
    }
    return "Click-to-trade orders: " + orders.size() + "; buy " + buys + " (" + bought + "), sell " + sells + " (" + sold + ")";
  }
}
