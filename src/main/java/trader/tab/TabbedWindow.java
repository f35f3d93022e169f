package trader.tab;

/**
 * A window or dialog whose content is a set of tabs.
 */
public interface TabbedWindow {
}
