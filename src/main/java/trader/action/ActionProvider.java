package trader.action;

/**
 * A set of actions that a window shows in its menus and toolbars.
 */
public interface ActionProvider {
}
