/*
 * Reacts to configuration changes for a NetPricingManager. When the net-pricing settings are
 * marked dirty, it clears the mark and resets market data. If net pricing is then off, it rebuilds
 * subscriptions, and in every case it then refreshes them.
 */
package jclient.record;

import trader.configuration.ConfigurationListener;

class ConfigListener implements ConfigurationListener {
	
	final NetPricingManager owner;
	
	ConfigListener(NetPricingManager owner) {
		this.owner = owner;
	}
	
	@Override
	public void onConfigurationChanged() {
		boolean flag = MarketRecord.FLAG;
		boolean b = NetPricingManager.sessionOf(owner).configuration().netPricing().isDirty();
		
		if (!flag) {
			if (!b) {
				return;
			}
			
			// Clearing the dirty mark first means a repeat notification with no new edit returns
			// early above.
			NetPricingManager.sessionOf(owner).configuration().netPricing().setDirty(false);
			NetPricingManager.sessionOf(owner).marketData().reset();
			
			b = NetPricingManager.sessionOf(owner).configuration().netPricing().isNetPricingOn();
		}
		
		if (!b) {
			NetPricingManager.rebuildOf(owner);
		}
		
		NetPricingManager.refreshOf(owner);
	}
}
