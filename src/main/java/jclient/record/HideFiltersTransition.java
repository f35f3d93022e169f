package jclient.record;

import jclient.MarketData;

/**
 * The live values of one product's data as a quote view (the product data view); the sizes, the
 * volume and the last trade's attributes come from the product's market data, and values neither
 * holds read as empty.
 */
class HideFiltersTransition extends ProductDataView {

	HideFiltersTransition(FinishColumnsTask data) {
		super(data);
	}

	private MarketData marketData() {
		return getSource().getProduct().marketData();
	}

	public String getBidPriceText() {
		return getSource().getBidText();
	}

	public String getAskPriceText() {
		return getSource().getAskText();
	}

	public String getLastPriceText() {
		return getSource().getLastText();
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

	public boolean hasLastAttributes() {
		return marketData().hasLastAttribs();
	}

	public int getLastAttributes() {
		return marketData().getLastAttribs();
	}
}
