package veldaren;

/**
 * A tab of a frame's tab bar: named, refreshed when what it stands for changes, and selected by a
 * click.
 */
public interface TabContent {

    String getTabName();

    void setTabName(String name);

    /** Whether the tab can be selected now. */
    boolean isTabEnabled();

    void refresh();

    void select();
}
