package trader.tab;

/** Opens the fx trader of an fx user once the restore is through. */
public class FxTraderOpener implements Runnable {

	private final TabFrameFactory factory;

	public FxTraderOpener() {
		this(null);
	}

	public FxTraderOpener(TabFrameFactory frameFactory) {
		factory = frameFactory;
	}

	public void run() {
		if (factory != null)
			factory.openFxTrader();
	}
}
