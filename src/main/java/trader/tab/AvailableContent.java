package trader.tab;

/**
 * The contents a window can open as tabs.
 */
public interface AvailableContent {
}
