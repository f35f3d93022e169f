package trader.tab;

/**
 * A tab of a trading frame. A tool tab is one that holds a tool rather than a trading page.
 */
public interface TraderTab extends Tab {

	boolean isToolTab();
}
