package trader.tab;

/**
 * What a tab is looked up by: the model asks each open tab whether it matches.
 */
public abstract class TabKey {

	public abstract boolean matches(TradingPanel tab);
}
