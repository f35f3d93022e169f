package feature.ctt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.OrderCreator;

import jfix.ClickOrder;

import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderSource;

/**
 * The click-to-trade orders placed in the session, in order; each goes out as a limit order at its
 * price through the hotkeys' order path. An order without a size, a contract or a price is refused.
 */
public class CttOrders {
  private final List<ClickOrder> placed = new CopyOnWriteArrayList<ClickOrder>();

  public boolean place(ClickOrder order) {
    if (order == null || order.getContract() == null || order.getSize() <= 0 || order.getSize() == Integer.MAX_VALUE
        || order.getPrice() == Double.MAX_VALUE) {
      return false;
    }
    placed.add(order);
    OrderCreator creator = new OrderCreator(OrderSource.SCANNER);
    creator.setSide(order.getSide() == CTTOrderSide.BUY ? '1' : '2');
    creator.setQuantity(order.getSize());
    creator.setLimitPrice(order.getPrice());
    creator.setExchange(order.getExchange());
    creator.setTransmit(true);
    HotkeyHandler.DEFAULT_HANDLER.sendOrder(creator, order.getContract(), null);
    return true;
  }

  public List<ClickOrder> placed() {
    return placed;
  }
}
