package jclient.record;

import java.util.TimeZone;

import jclient.VolumeFormatType;

/**
 * A quote view over a product's data (see ProductDataView); values it does not report read as
 * empty.
 */
public interface Transition extends FinishFiltersTask {
	/** A view that reports no values. */
	Transition EMPTY = new Transition() {
	};

	default double getAskPriceAlt() {
		return getAskPrice();
	}

	default double getLastFxPrice() {
		return Double.MAX_VALUE;
	}

	default double getMarketPrice() {
		return Double.MAX_VALUE;
	}

	default int getLastSize() {
		return 0;
	}

	default long getVolume() {
		return 0;
	}

	default long getVolumeFx() {
		return 0;
	}

	default int getAskSize() {
		return 0;
	}

	default int getBidSize() {
		return 0;
	}

	default int getVolumeCount() {
		return 0;
	}

	default boolean hasVolume() {
		return getVolume() > 0;
	}

	default int getBidEligible() {
		return 0;
	}

	default int getAskEligible() {
		return 0;
	}

	default String getBidExchange() {
		return null;
	}

	default String getAskExchange() {
		return null;
	}

	default double getBidYield() {
		return Double.MAX_VALUE;
	}

	default double getAskYield() {
		return Double.MAX_VALUE;
	}

	default double getLastYield() {
		return Double.MAX_VALUE;
	}

	default boolean hasAskPrice() {
		return getAskPrice() != Double.MAX_VALUE;
	}

	default boolean hasBidPrice() {
		return getBidPrice() != Double.MAX_VALUE;
	}

	default boolean isAskPriceValid() {
		return hasAskPrice();
	}

	default boolean isBidPriceValid() {
		return hasBidPrice();
	}

	default boolean isLastPriceValid() {
		return hasLastPrice();
	}

	default boolean isClosePriceValid() {
		return getClosePrice() != Double.MAX_VALUE;
	}

	default boolean isDayHighValid() {
		return getHighPrice() != Double.MAX_VALUE;
	}

	default boolean isDayLowValid() {
		return getLowPrice() != Double.MAX_VALUE;
	}

	default boolean isCloseValid() {
		return isClosePriceValid();
	}

	default boolean isOpenValid() {
		return getOpenPrice() != Double.MAX_VALUE;
	}

	default double getAskPriceNow() {
		return getAskPrice();
	}

	default double getBidPriceNow() {
		return getBidPrice();
	}

	default String formatVolumeFx(VolumeFormatType volumeFormatType) {
		return null;
	}

	/** A price as its market rules write it; null when it is unknown or there are no rules. */
	default String priceText(double price) {
		return price == Double.MAX_VALUE || getMarketRules() == null ? null : getMarketRules().formatPrice(price);
	}

	/** A size as a whole number; null when there is none. */
	default String sizeText(long size) {
		return size > 0 ? String.valueOf(size) : null;
	}

	default String getAskPriceText() {
		return priceText(getAskPrice());
	}

	default String getAskSizeText() {
		return sizeText(getAskSize());
	}

	default String getBidPriceText() {
		return priceText(getBidPrice());
	}

	default String getBidSizeText() {
		return sizeText(getBidSize());
	}

	default String getClosePriceText() {
		return priceText(getClosePrice());
	}

	default String getLastPriceText() {
		return priceText(getLastPrice());
	}

	default String getLastPriceLabel() {
		return null;
	}

	default String getHighPriceText() {
		return priceText(getHighPrice());
	}

	default String getLowPriceText() {
		return priceText(getLowPrice());
	}

	default String getLastSizeText() {
		return sizeText(getLastSize());
	}

	/** The last price less the close. */
	default String formatPriceChange(ChangeMode changeMode) {
		return getLastPrice() == Double.MAX_VALUE || getClosePrice() == Double.MAX_VALUE ? null : priceText(getLastPrice() - getClosePrice());
	}

	default String formatPriceChangeSinceOpen(ChangeMode changeMode) {
		return null;
	}

	/** The open less the close before it. */
	default String formatPriceGap(ChangeMode changeMode) {
		return getOpenPrice() == Double.MAX_VALUE || getClosePrice() == Double.MAX_VALUE ? null : priceText(getOpenPrice() - getClosePrice());
	}

	default long getLastTimestamp() {
		return getTimestamp();
	}

	default String formatLastTimestamp(TimeZone timeZone) {
		return getLastTimestamp() > 0 ? jutils.MarketCalendar.formatTime(getLastTimestamp(), timeZone) : null;
	}

	default boolean hasLastPrice() {
		return getLastPrice() != Double.MAX_VALUE;
	}

	default boolean hasLastAttributes() {
		return false;
	}

	default int getLastAttributes() {
		return 0;
	}
}
