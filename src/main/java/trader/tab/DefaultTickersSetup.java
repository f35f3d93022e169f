package trader.tab;

import trader.common.factory.AbstractFrameFactory;

public class DefaultTickersSetup {

	public AbstractFrameFactory factory;
}
