package jclient.record;

import java.util.TimeZone;

import jclient.TopView;
import jclient.VolumeFormatType;

import jmarketrules.MarketRules;

/**
 * A quote that may leave out what it does not know: every value it does not report reads as
 * empty (prices Double.MAX_VALUE, counts 0, states false, texts null). The setters take the
 * values a feed writes into it; by default they are dropped.
 */
public interface FinishFiltersTask extends Quote {
	default MarketDataRecord getRecord() {
		return null;
	}

	default MarketRules getMarketRules() {
		return null;
	}

	default double getLastPrice() {
		return Double.MAX_VALUE;
	}

	default double getOpenPrice() {
		return Double.MAX_VALUE;
	}

	default double getClosePrice() {
		return Double.MAX_VALUE;
	}

	default double getHighPrice() {
		return Double.MAX_VALUE;
	}

	default double getLowPrice() {
		return Double.MAX_VALUE;
	}

	default double getBidPrice() {
		return Double.MAX_VALUE;
	}

	default double getAskPrice() {
		return Double.MAX_VALUE;
	}

	default double getSettlePrice() {
		return Double.MAX_VALUE;
	}

	default double getVolumePrice() {
		return Double.MAX_VALUE;
	}

	default int getDecimals() {
		return 0;
	}

	default long getTimestamp() {
		return 0L;
	}

	default long getSequence() {
		return 0L;
	}

	default boolean isTradable() {
		return false;
	}

	default boolean isHalted() {
		return false;
	}

	default boolean isStale() {
		return false;
	}

	default boolean isFrozen() {
		return false;
	}

	default boolean isSubscribed() {
		return false;
	}

	default boolean isDelayed() {
		return false;
	}

	default boolean isHidden() {
		return false;
	}

	default boolean isSnapshot() {
		return false;
	}

	default boolean isLocked() {
		return false;
	}

	default boolean isClosed() {
		return false;
	}

	default boolean isExpired() {
		return false;
	}

	default boolean isActive() {
		return false;
	}

	default int getDepthLimit() {
		return 0;
	}

	default int getLevels() {
		return 0;
	}

	default int getSideCount() {
		return 0;
	}

	default int getSizeCount() {
		return 0;
	}

	default boolean isConnected() {
		return false;
	}

	default long getFlags() {
		return 0L;
	}

	/** The quote's time in the zone; null when it has none. */
	default String formatTime(TimeZone tz) {
		return getTimestamp() > 0 ? jutils.MarketCalendar.formatTime(getTimestamp(), tz) : null;
	}

	default int getStatus() {
		return 0;
	}

	default int getSourceId() {
		return 0;
	}

	default String getText() {
		return null;
	}

	default String getLabel() {
		return null;
	}

	default double getMinTick() {
		return Double.MAX_VALUE;
	}

	default double getMaxTick() {
		return Double.MAX_VALUE;
	}

	default double getLotSize() {
		return Double.MAX_VALUE;
	}

	default boolean isMarketOpen() {
		return false;
	}

	default boolean isPreMarket() {
		return false;
	}

	default boolean isPostMarket() {
		return false;
	}

	default boolean isAuction() {
		return false;
	}

	/** The quote has a last price, or a bid and an ask. */
	default boolean isAvailable() {
		return getLastPrice() != Double.MAX_VALUE || (getBidPrice() != Double.MAX_VALUE && getAskPrice() != Double.MAX_VALUE);
	}

	default boolean isSuspended() {
		return false;
	}

	default boolean isSubscribedFull() {
		return false;
	}

	default boolean isSubscribedTop() {
		return false;
	}

	default boolean isPending() {
		return false;
	}

	default boolean isReady() {
		return false;
	}

	/** The bid is above the ask. */
	default boolean isCrossed() {
		return getBidPrice() != Double.MAX_VALUE && getAskPrice() != Double.MAX_VALUE && getBidPrice() > getAskPrice();
	}

	default boolean isLimited() {
		return false;
	}

	default double getSpread() {
		return Double.MAX_VALUE;
	}

	default double getAvgPrice() {
		return Double.MAX_VALUE;
	}

	default double getTheoPrice() {
		return Double.MAX_VALUE;
	}

	default String formatVolume(VolumeFormatType volumeFormatType) {
		return null;
	}

	default String formatVolumeShort(VolumeFormatType volumeFormatType) {
		return null;
	}

	default String getPriceText() {
		return null;
	}

	default String getBidText() {
		return null;
	}

	default String getAskText() {
		return null;
	}

	default String getLastText() {
		return null;
	}

	default String getOpenText() {
		return null;
	}

	/** The close as the quote's market rules write it; null when either is missing. */
	default String getCloseText() {
		return getClosePrice() == Double.MAX_VALUE || getMarketRules() == null ? null : getMarketRules().formatPrice(getClosePrice());
	}

	default String getHighText() {
		return null;
	}

	default String getLowText() {
		return null;
	}

	default String getVolumeText() {
		return null;
	}

	default String getTurnoverText() {
		return null;
	}

	default String getNameText() {
		return null;
	}

	default String formatChange(ChangeMode changeMode) {
		return null;
	}

	default String formatChangeSigned(ChangeMode changeMode) {
		return null;
	}

	default String formatChangePercent(ChangeMode changeMode) {
		return null;
	}

	default String getDisplayFlag() {
		return null;
	}
	default void attachView(int index, TopView view) {
	}

	default void setAsk(double value) {
	}

	default void setBid(double value) {
	}

	default void setBidSize(int value) {
	}

	default void setClose(double value) {
	}

	default void setClosePrice(double value) {
	}

	default void setDepthLimit(int value) {
	}

	default void setHighPrice(double value) {
	}

	default void setLast(double value) {
	}

	default void setLastPrice(double value) {
	}

	default void setLastSize(int value) {
	}

	default void setLevels(int value) {
	}

	default void setLowPrice(double value) {
	}

	default void setMidpoint(double value) {
	}

	default void setOpenPrice(double value) {
	}

	default void setSideCount(int value) {
	}

	default void setSizeFlags(int value) {
	}

	default void setSizeIndex(int value) {
	}

	default void setStatusFlags(int value) {
	}

	default void setTickCount(int value) {
	}

	default void setTickTime(long time, boolean flag, boolean flag2) {
	}

	default void setTopView(int index, TopView view) {
	}

	default void setVolume(int value) {
	}

	default void update(long time, boolean flag, boolean flag2) {
	}
}
