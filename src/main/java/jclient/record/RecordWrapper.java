/*
 * Adapts a MarketRecord to QuoteSource. Quote values, change flags and setters pass straight
 * through to the wrapped record, while contract facts and formatting come from the record's
 * contract details. Derived answers such as mid price, tradability and change formatting go
 * through QuoteFormatter with this wrapper as the quote source. Those answers therefore read
 * values through these getters, including any overrides in subclasses.
 */
package jclient.record;

import java.util.TimeZone;

import jclient.MarketRecord;
import jclient.TopView;
import jclient.VolumeFormatType;

import jmarketrules.MarketRules;

import jutils.TimeFormatter;

import trader.common.QuoteFormatter;

public class RecordWrapper implements QuoteSource
{
	/**
	 * Read on every call rather than copied, so each result follows the record's current state,
	 * and setters change the record that was passed in.
	 */
	private final MarketRecord wrapped;
	
	/**
	 * The pricing model and market rules are looked up through the contract details on each call,
	 * not cached.
	 */
	public PricingModel getPricingModel() {
		return wrapped.getContractDetails().getPricingModel(); 
	}
	
	public MarketRules getMarketRules() {
		return wrapped.getContractDetails().getMarketRules();
	}

	/**
	 * Gives subclasses direct access to the underlying record.
	 */
	protected MarketRecord getWrapped() {
		return wrapped;
	}

	public RecordWrapper(MarketRecord rec) {
		wrapped = rec;
	}

	public double getLastPrice() {
		return wrapped.getLastPrice();
	}

	public double getClosePrice() {
		return wrapped.getClosePrice();
	}

	public double getBidPrice() {
		return wrapped.getBidPrice();
	}

	public double getAskPrice() {
		return wrapped.getAskPrice();
	}

	public double getHighPrice() {
		return wrapped.getHighPrice();
	}

	public double getLowPrice() {
		return wrapped.getLowPrice();
	}

	public double getVolume() {
		return wrapped.getVolume();
	}

	public double getOpenPrice() {
		return wrapped.getOpenPrice();
	}

	public double getNetChange() {
		return wrapped.getNetChange();
	}

	public int getLotSize() {
		return wrapped.getLotSize();
	}

	public long getUpdateTime() {
		return wrapped.getUpdateTime();
	}

	public long getSequence() {
		return wrapped.getSequence();
	}

	/**
	 * The option and future tests read the security type from the contract details.
	 */
	public boolean isOption() {
		return wrapped.getContractDetails().getSecType().isOption();
	}

	public boolean isFuture() {
		return wrapped.getContractDetails().getSecType().isFuture();
	}

	/**
	 * The direction and change flags that follow are the wrapped record's own; this class computes
	 * none of them.
	 */
	public boolean isBidPriceUp() {
		return wrapped.isBidPriceUp();
	}

	public boolean isAskPriceUp() {
		return wrapped.isAskPriceUp();
	}

	public boolean isLastPriceUp() {
		return wrapped.isLastPriceUp();
	}

	public boolean isLastPriceDown() {
		return wrapped.isLastPriceDown();
	}

	public boolean isHalted() {
		return wrapped.isHalted();
	}

	public boolean isFrozen() {
		return wrapped.isFrozen();
	}

	public int getPriceDirection() {
		return wrapped.getPriceDirection();
	}

	public boolean isBidSizeUp() {
		return wrapped.isBidSizeUp();
	}

	public boolean isAskSizeUp() {
		return wrapped.isAskSizeUp();
	}

	public boolean isBidPriceChanged() {
		return wrapped.isBidPriceChanged();
	}

	public boolean isAskPriceChanged() {
		return wrapped.isAskPriceChanged();
	}

	public boolean isLastPriceChanged() {
		return wrapped.isLastPriceChanged();
	}

	public boolean isVolumeChanged() {
		return wrapped.isVolumeChanged();
	}

	public int getBidSize() {
		return wrapped.getBidSize();
	}

	public int getAskSize() {
		return wrapped.getAskSize();
	}

	public int getLastSize() {
		return wrapped.getLastSize();
	}

	public boolean isSnapshot() {
		return wrapped.isSnapshot();
	}

	public int getBidOrderCount() {
		return wrapped.getBidOrderCount();
	}

	public int getAskOrderCount() {
		return wrapped.getAskOrderCount();
	}

	public String getBidExchange() {
		return wrapped.getBidExchange();
	}

	public String getAskExchange() {
		return wrapped.getAskExchange();
	}

	public double getMarkPrice() {
		return wrapped.getMarkPrice();
	}

	public double getPreviousClose() {
		return wrapped.getPreviousClose();
	}

	public double getAveragePrice() {
		return wrapped.getAveragePrice();
	}

	public boolean isBidSizeChanged() {
		return wrapped.isBidSizeChanged();
	}

	public boolean isAskSizeChanged() {
		return wrapped.isAskSizeChanged();
	}
	
	public boolean isLastSizeChanged() {
		return wrapped.isLastSizeChanged();
	}
	
	public boolean isHighChanged() {
		return wrapped.isHighChanged();
	}
	
	public boolean isLowChanged() {
		return wrapped.isLowChanged();
	}
	
	public boolean isOpenChanged() {
		return wrapped.isOpenChanged();
	}
	
	/**
	 * Tradability and quotability are decided by QuoteFormatter from the contract details together
	 * with this wrapper's quote values.
	 */
	public boolean isTradable() {
		return QuoteFormatter.isTradable(wrapped.getContractDetails(), this);
	}

	public boolean isQuotable() {
		return QuoteFormatter.isQuotable(wrapped.getContractDetails(), this);
	}
	public boolean isBidDelayed() {
		return wrapped.isBidDelayed();
	}
	public boolean isAskDelayed() {
		return wrapped.isAskDelayed();
	}
	public double getBidYield() {
		return wrapped.getBidYield();
	}

	public double getAskYield() {
		return wrapped.getAskYield();
	}

	/**
	 * The mid price is derived by QuoteFormatter from this wrapper alone, without the contract
	 * details.
	 */
	public double getMidPrice() {
		return QuoteFormatter.getMidPrice(this);
	}

	/**
	 * Size strings depend on the volume format type chosen by the caller as well as on the
	 * contract details.
	 */
	public String formatBidSize(VolumeFormatType type) {
		return QuoteFormatter.formatBidSize(wrapped.getContractDetails(), this, type);
	}

	public String formatAskSize(VolumeFormatType type) {
		return QuoteFormatter.formatAskSize(wrapped.getContractDetails(), this, type);
	}

	/**
	 * Price strings come from the wrapped record, formatted with market rules fetched anew for
	 * each call.
	 */
	public String formatBidPrice() {
		return wrapped.formatBidPrice(getMarketRules());
	}

	public String formatAskPrice() {
		return wrapped.formatAskPrice(getMarketRules());
	}

	public String formatLastPrice() {
		return wrapped.formatLastPrice(getMarketRules());
	}

	public String formatClosePrice() {
		return wrapped.formatClosePrice(getMarketRules());
	}

	/**
	 * Volume, open, mid and last-size strings are built by QuoteFormatter rather than by the
	 * record.
	 */
	public String formatVolume() {
		return QuoteFormatter.formatVolume(wrapped.getContractDetails(), this);
	}

	public String formatHighPrice() {
		return wrapped.formatHighPrice(getMarketRules());
	}

	public String formatLowPrice() {
		return wrapped.formatLowPrice(getMarketRules());
	}

	public String formatOpenPrice() {
		return QuoteFormatter.formatOpenPrice(wrapped.getContractDetails(), this);
	}

	public String formatMidPrice() {
		return QuoteFormatter.formatMidPrice(wrapped.getContractDetails(), this);
	}

	public String formatLastSize() {
		return QuoteFormatter.formatLastSize(wrapped.getContractDetails(), this);
	}

	public String getExchangeCode() {
		return wrapped.getExchangeCode();
	}

	public long getTimestamp() {
		return wrapped.getTimestamp();
	}

	/**
	 * A timestamp of zero or below counts as unknown and yields null unless Config.shortCircuit is
	 * set; a positive one is formatted in the given zone.
	 */
	public String formatTimestamp(TimeZone tz) {
		if (Config.shortCircuit || wrapped.getTimestamp() > 0) {
			return TimeFormatter.format(wrapped.getTimestamp(), tz);
		}
		return null;
	}

	/**
	 * This wrapper never supplies extra text; a subclass can override the method to add some.
	 */
	public String getExtraText() {
		return null;
	}

	/**
	 * Change figures are computed by QuoteFormatter for the given ChangeMode from the contract
	 * details and this wrapper's prices.
	 */
	public String formatChange(ChangeMode mode) {
		return QuoteFormatter.formatChange(wrapped.getContractDetails(), mode, this);
	}

	public String formatChangePercent(ChangeMode mode) {
		return QuoteFormatter.formatChangePercent(wrapped.getContractDetails(), mode, this);
	}

	public String formatChangeFromClose(ChangeMode mode) {
		return QuoteFormatter.formatChangeFromClose(wrapped.getContractDetails(), mode, this);
	}

	/**
	 * Setters write straight into the wrapped record and do no checking of their own.
	 */
	public void setBidPrice(double arg0) {
		wrapped.setBidPrice(arg0);
	}

	public void setAskPrice(double arg0) {
		wrapped.setAskPrice(arg0);
	}

	public void setLastPrice(double arg0) {
		wrapped.setLastPrice(arg0);
	}

	public void setClosePrice(double arg0) {
		wrapped.setClosePrice(arg0);
	}

	public void setBidSize(int arg0) {
		wrapped.setBidSize(arg0);
	}

	public void setAveragePrice(double arg0) {
		wrapped.setAveragePrice(arg0);
	}

	public void setAskSize(int arg0) {
		wrapped.setAskSize(arg0);
	}

	/**
	 * Both flags are passed to the wrapped record unchanged.
	 */
	public void setConid(long arg0, boolean changeExch, boolean sort) {
		wrapped.setConid(arg0,changeExch,sort);
	}

	public void setLastSize(int arg0) {
		wrapped.setLastSize(arg0);
	}

	public void setBidOrderCount(int arg0) {
		wrapped.setBidOrderCount(arg0);
	}

	public void setAskOrderCount(int arg0) {
		wrapped.setAskOrderCount(arg0);
	}

	/**
	 * The index and view are forwarded unchanged to the wrapped record.
	 */
	public void setTopView(int arg0, TopView arg1) {
		wrapped.setTopView(arg0,arg1);
	}

}
