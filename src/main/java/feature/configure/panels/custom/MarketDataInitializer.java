/*
 * Resets the market data routing and disables the host's apply button for the duration of the
 * reset. It suppresses three notice messages and schedules a DelayedStartTask after 4000. It then
 * clears the primary and secondary routes and assigns three service and data-type routes to their
 * own keys. Finally it hands a MarketDataReadyCallback to Logger.runLater.
 */
package feature.configure.panels.custom;

import feature.messages.MessageFactory;

import jccp.MarketDataType;

import jconnection.service.ServiceType;

import rallero.MarketDataSettings;

import jutils.Logger;

import obtator.jutils.thread.DelayedExecutor;

class MarketDataInitializer implements Runnable {
	final ConfigureOwner owner;
	MarketDataInitializer(ConfigureOwner owner) {
		this.owner = owner;
	}

	public void run() {
		MessageFactory.MARKET_DATA_NOTICE.setSuppressed(true);
		MessageFactory.DEEP_DATA_NOTICE.setSuppressed(true);
		MessageFactory.HISTORICAL_DATA_NOTICE.setSuppressed(true);
		MarketDataSettings marketDataSettings = ConfigureDataHost.getInstance().getConfiguration().getMarketDataSettings();
		ConfigureDataHost.applyButton(owner.host).setEnabled(false);
		// The delayed task is scheduled before any route is reassigned.
		DelayedExecutor.schedule(4000, new DelayedStartTask(this));
		// The casts on the nulls select the assign overload that takes a ServiceType and a
		// MarketDataType.
		marketDataSettings.getPrimaryRoute().assign(
				(ServiceType) null, (MarketDataType) null);
		marketDataSettings.getSecondaryRoute().assign(
				(ServiceType) null, (MarketDataType) null);
		// Each route looked up by service and data type is assigned that same pair.
		marketDataSettings.getRoute(ServiceType.MARKET_DATA, MarketDataType.TOP).assign(ServiceType.MARKET_DATA, MarketDataType.TOP);
		marketDataSettings.getRoute(ServiceType.MARKET_DATA, MarketDataType.DEEP).assign(ServiceType.MARKET_DATA, MarketDataType.DEEP);
		marketDataSettings.getRoute(ServiceType.HISTORICAL_DATA, MarketDataType.TOP).assign(
				ServiceType.HISTORICAL_DATA, MarketDataType.TOP);
		Logger.runLater(new MarketDataReadyCallback(this));
	}
}
