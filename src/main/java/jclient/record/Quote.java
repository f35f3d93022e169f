/*
 * Read view of one instrument's quote: raw prices, session and subscription flags, limits, and
 * display texts. The short getBid, getAsk and getLast defaults alias the longer price getters, and
 * hasBid and hasAsk are built on them, so an implementation supplies only the long-named methods.
 * DEFAULT gives callers a shared quote to use when they have no real one.
 */
package jclient.record;

import java.util.TimeZone;

import jclient.VolumeFormatType;
import jmarketrules.MarketRules;

public interface Quote {
  public static final Quote DEFAULT = new ShowFiltersTransition();

  MarketDataRecord getRecord();

  /** A bid has arrived (neither 0 nor Double.MAX_VALUE). */
  default boolean hasBid() { return getBid() != 0.0 && getBid() != Double.MAX_VALUE; }
  /**
   * The same test for the ask: 0 and Double.MAX_VALUE both mean no ask, while an ask of 101.5
   * returns true.
   */
  default boolean hasAsk() { return getAsk() != 0.0 && getAsk() != Double.MAX_VALUE; }
  default double getBid() { return getBidPrice(); }
  default double getAsk() { return getAskPrice(); }
  default double getLast() { return getLastPrice(); }
  MarketRules getMarketRules();
  double getLastPrice();
  double getOpenPrice();
  double getClosePrice();
  double getHighPrice();
  double getLowPrice();
  double getBidPrice();
  double getAskPrice();
  double getSettlePrice();
  double getVolumePrice();
  int getDecimals();
  long getTimestamp();
  long getSequence();
  boolean isTradable();
  boolean isHalted();
  boolean isStale();
  boolean isFrozen();
  boolean isSubscribed();
  boolean isDelayed();
  boolean isHidden();
  boolean isSnapshot();
  boolean isLocked();
  boolean isClosed();
  boolean isExpired();
  boolean isActive();
  int getDepthLimit();
  int getLevels();
  int getSideCount();
  int getSizeCount();
  boolean isConnected();
  long getFlags();
  /**
   * Returns the time as text for the given zone; an implementation may return null, as
   * MarketDataViewAdapter does.
   */
  String formatTime(TimeZone tz);
  int getStatus();
  int getSourceId();
  String getText();
  String getLabel();
  double getMinTick();
  double getMaxTick();
  double getLotSize();
  boolean isMarketOpen();
  boolean isPreMarket();
  boolean isPostMarket();
  boolean isAuction();
  boolean isAvailable();
  boolean isSuspended();
  boolean isSubscribedFull();
  boolean isSubscribedTop();
  boolean isPending();
  boolean isReady();
  boolean isCrossed();
  boolean isLimited();
  double getSpread();
  double getAvgPrice();
  double getTheoPrice();
  String formatVolume(VolumeFormatType volumeFormatType);
  String formatVolumeShort(VolumeFormatType volumeFormatType);
  String getPriceText();
  String getBidText();
  String getAskText();
  String getLastText();
  String getOpenText();
  String getCloseText();
  String getHighText();
  String getLowText();
  String getVolumeText();
  String getTurnoverText();
  String getNameText();
  String formatChange(ChangeMode changeMode);
  String formatChangeSigned(ChangeMode changeMode);
  String formatChangePercent(ChangeMode changeMode);
  /**
   * MarketDataViewAdapter returns "D" here when market data is not live and null otherwise.
   */
  String getDisplayFlag();
}
