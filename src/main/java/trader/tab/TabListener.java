package trader.tab;

/**
 * Hears the tabs of a tab frame being added, selected, updated and removed.
 */
public interface TabListener {
    void onTabAdded(TabFrame frame, Tab tab);

    void onTabSelected(TabFrame frame, Tab tab);

    void onTabUpdated(TabFrame frame, Tab tab);

    void onTabRemoved(TabFrame frame, Tab tab);
}
