package trader.action;

/**
 * A window that takes the actions of its toolbar and hotkeys.
 */
public interface ActionHandler {
}
