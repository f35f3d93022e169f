package feature.market;

import belvalio.SizeDisplayType;

import jclient.ErrorCodes;
import jclient.MarketData;
import jclient.TopView;
import jclient.record.KeepAlivePreference;

import trader.common.PriceRules;

/**
 * The best bid and ask of a contract as its market data holds them, priced by its market rules.
 */
public class StandardBookView implements BookView {
	private final ErrorCodes contract;
	private final TopView view;
	private final KeepAlivePreference preference;

	public StandardBookView(ErrorCodes contract, TopView view, KeepAlivePreference preference) {
		this.contract = contract;
		this.view = view;
		this.preference = preference;
	}

	public TopView getView() {
		return view;
	}

	public KeepAlivePreference getPreference() {
		return preference;
	}

	private String priceText(boolean has, double price) {
		return has ? PriceRules.format(contract.getMarketRules(), price, contract) : "";
	}

	public String getBidText() {
		MarketData data = contract.marketData();
		return priceText(data.hasBid(), data.getBid());
	}

	public String getAskText() {
		MarketData data = contract.marketData();
		return priceText(data.hasAsk(), data.getAsk());
	}

	/** The smaller of the bid and ask sizes. */
	public double getBestSize() {
		MarketData data = contract.marketData();
		return Math.min(data.getBidSize(), data.getAskSize());
	}

	public SizeDisplayType getDisplayType() {
		return SizeDisplayType.PLAIN;
	}

	public void destroy() {
	}
}
