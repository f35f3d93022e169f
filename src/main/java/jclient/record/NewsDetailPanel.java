package jclient.record;

/**
 * Told when the net pricing configuration changes (the historical data clients of net-top data).
 */
public interface NewsDetailPanel {
	void onNetPricingConfigChanged();
}
