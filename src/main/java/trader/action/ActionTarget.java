package trader.action;

/**
 * A page or window that actions act on.
 */
public interface ActionTarget {
}
