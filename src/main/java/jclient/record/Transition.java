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

	default String getAskPriceText() {
		return null;
	}

	default String getAskSizeText() {
		return null;
	}

	default String getBidPriceText() {
		return null;
	}

	default String getBidSizeText() {
		return null;
	}

	default String getClosePriceText() {
		return null;
	}

	default String getLastPriceText() {
		return null;
	}

	default String getLastPriceLabel() {
		return null;
	}

	default String getHighPriceText() {
		return null;
	}

	default String getLowPriceText() {
		return null;
	}

	default String getLastSizeText() {
		return null;
	}

	default String formatPriceChange(ChangeMode changeMode) {
		return null;
	}

	default String formatPriceChangeSinceOpen(ChangeMode changeMode) {
		return null;
	}

	default String formatPriceGap(ChangeMode changeMode) {
		return null;
	}

	default long getLastTimestamp() {
		return 0;
	}

	default String formatLastTimestamp(TimeZone timeZone) {
		return null;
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
