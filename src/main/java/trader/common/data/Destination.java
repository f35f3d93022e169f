package trader.common.data;

/**
 * A place an order can be routed to: its name, whether it is a smart router, and its id.
 */
public interface Destination {

    String getName();

    boolean isSmart();

    int getId();
}
