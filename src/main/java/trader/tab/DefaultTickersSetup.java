package trader.tab;

public class DefaultTickersSetup {

	public Object factory;
}
