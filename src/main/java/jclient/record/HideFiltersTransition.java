package jclient.record;

import jclient.MarketData;
import jclient.VolumeFormatType;

import jmarketrules.MarketRules;

import trader.common.PriceRules;

/**
 * The live values of one product's data as a quote view; the sizes, the volume and the last
 * trade's attributes come from the product's market data, and values neither holds read as empty.
 */
class HideFiltersTransition implements Transition {
	private final FinishColumnsTask data;

	HideFiltersTransition(FinishColumnsTask data) {
		this.data = data;
	}

	public MarketRules getMarketRules() {
		return data.getMarketRules();
	}

	public double getLastPrice() {
		return data.getLastPrice();
	}

	public double getOpenPrice() {
		return data.getOpenPrice();
	}

	public double getClosePrice() {
		return data.getClosePrice();
	}

	public double getHighPrice() {
		return data.getHighPrice();
	}

	public double getLowPrice() {
		return data.getLowPrice();
	}

	public double getBidPrice() {
		return data.getBidPrice();
	}

	public double getAskPrice() {
		return data.getAskPrice();
	}

	public long getTimestamp() {
		return data.getTimestamp();
	}

	public String getBidPriceText() {
		return data.getBidText();
	}

	public String getAskPriceText() {
		return data.getAskText();
	}

	public String getLastPriceText() {
		return data.getLastText();
	}

	public boolean isCrossed() {
		return data.isCrossed();
	}

	public boolean isExpired() {
		return data.isExpired();
	}

	public boolean isHidden() {
		return data.isHidden();
	}

	private MarketData marketData() {
		return data.getProduct().marketData();
	}

	public int getAskSize() {
		return marketData().getAskSize();
	}

	public int getBidSize() {
		return marketData().getBidSize();
	}

	public int getLastSize() {
		return marketData().getLastSize();
	}

	public long getVolume() {
		return marketData().getVolume();
	}

	public String formatVolume(VolumeFormatType volumeFormatType) {
		return PriceRules.formatVolume(data.getProduct(), this, volumeFormatType);
	}

	public boolean hasLastAttributes() {
		return marketData().hasLastAttribs();
	}

	public int getLastAttributes() {
		return marketData().getLastAttribs();
	}
}
