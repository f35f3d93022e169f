package trader.common;

/**
 * Where the orders of a preset go (an account or a group); none means the window's account.
 */
public interface OrderTarget {
}
