package trader.action;

/**
 * A window that owns actions.
 */
public interface ActionOwner {
}
