package trader.tab;

/**
 * The saved state of a tab, handed to the content that restores it.
 */
public interface TabState {
}
