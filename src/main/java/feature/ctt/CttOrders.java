package feature.ctt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jfix.ClickOrder;

/**
 * The click-to-trade orders placed in the session, in order. An order without a size, a contract
 * or a price is refused.
 */
public class CttOrders {
  private final List<ClickOrder> placed = new CopyOnWriteArrayList<ClickOrder>();

  public boolean place(ClickOrder order) {
    if (order == null || order.getContract() == null || order.getSize() <= 0 || order.getSize() == Integer.MAX_VALUE
        || order.getPrice() == Double.MAX_VALUE) {
      return false;
    }
    placed.add(order);
    return true;
  }

  public List<ClickOrder> placed() {
    return placed;
  }
}
