package trader.tab;

/**
 * A window whose change (showing a tab, moving it to another window) makes the tab publish its
 * selection again.
 */
public interface SelectionChange {
}
