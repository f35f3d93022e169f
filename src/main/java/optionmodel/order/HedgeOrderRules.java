package optionmodel.order;

import jclient.Order;

/**
 * Rules for hedge orders: orders attached to a parent order to hedge it.
 */
public class HedgeOrderRules {

  public static boolean isHedge(Order order) {
    return order != null && order.isHedgeOrder();
  }

  /** A hedge order can be edited as long as it may be edited as a child of its parent. */
  public static boolean isHedgeEditable(Order order) {
    return isHedge(order) && order.isChildEditable();
  }

  /** The hedge contract of the parent was chosen by the user and is not looked up again. */
  public static boolean hasFixedHedgeContract(Order parent) {
    return parent != null && parent.getAttributes() != null && parent.getAttributes().getReferenceConId() != 0;
  }
}
