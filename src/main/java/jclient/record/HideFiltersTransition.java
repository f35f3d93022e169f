package jclient.record;

import jmarketrules.MarketRules;

/**
 * The live values of one product's data as a quote view; values the product data does not hold
 * read as empty.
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
}
