package trader.action;

/**
 * The actions a tab puts on the toolbar of its window.
 */
public interface ToolbarActions {
}
