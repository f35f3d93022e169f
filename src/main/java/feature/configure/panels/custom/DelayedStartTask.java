package feature.configure.panels.custom;

import javax.swing.SwingUtilities;

import feature.messages.MessageFactory;

/**
 * Once the new routes had time to take over, the notices show again and Apply is enabled.
 */
class DelayedStartTask implements Runnable {
	final MarketDataInitializer initializer;

	DelayedStartTask(MarketDataInitializer initializer) {
		this.initializer = initializer;
	}

	public void run() {
		MessageFactory.MARKET_DATA_NOTICE.setSuppressed(false);
		MessageFactory.DEEP_DATA_NOTICE.setSuppressed(false);
		MessageFactory.HISTORICAL_DATA_NOTICE.setSuppressed(false);
		SwingUtilities.invokeLater(() -> ConfigureDataHost.applyButton(initializer.owner.host).setEnabled(true));
	}
}
