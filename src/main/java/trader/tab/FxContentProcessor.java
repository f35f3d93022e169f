package trader.tab;

import feature.fx.FxWindow;

import belvalio.FxContent;
import belvalio.IFXContentProcessor;

/**
 * Handles creation of FX window ({@link FxWindow}) for the given content.
 *
 */
class FxContentProcessor implements IFXContentProcessor {
	final TabFrameFactory tabHost;
	final TabFrame quoteWindow;

	FxContentProcessor(TabFrameFactory th,
			TabFrame qw) {
		this.tabHost = th;
		this.quoteWindow = qw;
	}

	
	
	/**
	 * Each call constructs a new FxWindow for the content, attached to quoteWindow.
	 */
	public void process(FxContent fx) {
		new FxWindow(
				null, quoteWindow, fx);
	}

	
}
