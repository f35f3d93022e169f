/*
 * Presents one MarketDataRow as a FinishFiltersTask and answers the quote queries from that row.
 * Most getters and setters forward straight to the row, while the subscription state, the record
 * and the market rules come from the row's entry. Derived texts and checks go to PriceRules, which
 * receives the row's entry together with this adapter, so PriceRules reads prices back through the
 * adapter's own getters. A few members return fixed values or do nothing, so they never reflect
 * the row.
 */
package jclient.record;

import java.util.TimeZone;

import jclient.ClientApplication;
import jclient.MarketDataRow;
import jclient.TopView;
import jclient.VolumeFormatType;
import jmarketrules.MarketRules;
import trader.common.PriceRules;

public class MarketDataViewAdapter implements FinishFiltersTask {
  private final MarketDataRow owner;

  /**
   * Follows the chain row, entry, subscription, record on every call without caching, so a
   * replaced subscription shows up at once.
   */
  @Override
  public MarketDataRecord getRecord() {
    return owner.getEntry().getSubscription().getRecord();
  }

  @Override
  public MarketRules getMarketRules() {
    return owner.getEntry().getMarketRules();
  }

  public MarketDataViewAdapter(MarketDataRow row) {
    this.owner = row;
  }

  @Override
  public double getLastPrice() {
    return owner.getLastPrice();
  }

  @Override
  public double getOpenPrice() {
    return owner.getOpenPrice();
  }

  @Override
  public double getClosePrice() {
    return owner.getClosePrice();
  }

  @Override
  public double getHighPrice() {
    return owner.getHighPrice();
  }

  @Override
  public double getLowPrice() {
    return owner.getLowPrice();
  }

  @Override
  public double getBidPrice() {
    return owner.getBidPrice();
  }

  @Override
  public double getAskPrice() {
    return owner.getAskPrice();
  }

  @Override
  public double getSettlePrice() {
    return owner.getSettlePrice();
  }

  @Override
  public double getVolumePrice() {
    return owner.getVolumePrice();
  }

  @Override
  public int getDecimals() {
    return owner.getDecimals();
  }

  @Override
  public long getTimestamp() {
    return owner.getTimestamp();
  }

  @Override
  public long getSequence() {
    return owner.getSequence();
  }

  /**
   * Subscribed and delayed state come from the entry's market data state, not from the row.
   */
  @Override
  public boolean isSubscribed() {
    return owner.getEntry().getMarketDataState().isSubscribed();
  }

  @Override
  public boolean isDelayed() {
    return owner.getEntry().getMarketDataState().isDelayed();
  }

  @Override
  public boolean isHidden() {
    return owner.isHidden();
  }

  @Override
  public boolean isSnapshot() {
    return owner.isSnapshot();
  }

  @Override
  public boolean isLocked() {
    return owner.isLocked();
  }

  @Override
  public boolean isClosed() {
    return owner.isClosed();
  }

  @Override
  public boolean isExpired() {
    return owner.isExpired();
  }

  @Override
  public boolean isCrossed() {
    return owner.isCrossed();
  }

  @Override
  public boolean isLimited() {
    return owner.isLimited();
  }

  @Override
  public boolean isActive() {
    return owner.isActive();
  }

  /**
   * Always returns -1 whatever the row holds, even though setDepthLimit writes through to the row.
   */
  @Override
  public int getDepthLimit() {
    return -1;
  }

  @Override
  public boolean isTradable() {
    return owner.isTradable();
  }

  @Override
  public boolean isHalted() {
    return owner.isHalted();
  }

  @Override
  public boolean isStale() {
    return owner.isStale();
  }

  @Override
  public boolean isFrozen() {
    return owner.isFrozen();
  }

  @Override
  public int getLevels() {
    return owner.getLevels();
  }

  @Override
  public int getSideCount() {
    return owner.getSideCount();
  }

  @Override
  public int getSizeCount() {
    return owner.getSizeCount();
  }

  @Override
  public boolean isConnected() {
    return owner.isConnected();
  }

  /**
   * Status and source id are fixed at -1, the same value an unset MarketDataRecord holds.
   */
  @Override
  public int getStatus() {
    return -1;
  }

  @Override
  public int getSourceId() {
    return -1;
  }

  /**
   * Text and label are always null.
   */
  public String getText() {
    return null;
  }

  @Override
  public String getLabel() {
    return null;
  }

  /**
   * Tick bounds and lot size always report Double.MAX_VALUE, the same no-value mark used for
   * prices.
   */
  @Override
  public double getMinTick() {
    return Double.MAX_VALUE;
  }

  @Override
  public double getMaxTick() {
    return Double.MAX_VALUE;
  }

  @Override
  public double getLotSize() {
    return Double.MAX_VALUE;
  }

  @Override
  public boolean isMarketOpen() {
    return owner.isMarketOpen();
  }

  @Override
  public boolean isPreMarket() {
    return owner.isPreMarket();
  }

  @Override
  public boolean isPostMarket() {
    return owner.isPostMarket();
  }

  @Override
  public boolean isAuction() {
    return owner.isAuction();
  }

  @Override
  public boolean isAvailable() {
    return owner.isAvailable();
  }

  @Override
  public boolean isSuspended() {
    return owner.isSuspended();
  }

  /**
   * PriceRules decides both subscription checks from the entry and this adapter.
   */
  @Override
  public boolean isSubscribedFull() {
    return PriceRules.isSubscribedFull(owner.getEntry(), this);
  }

  @Override
  public boolean isSubscribedTop() {
    return PriceRules.isSubscribedTop(owner.getEntry(), this);
  }

  @Override
  public boolean isPending() {
    return owner.isPending();
  }

  @Override
  public boolean isReady() {
    return owner.isReady();
  }

  @Override
  public double getSpread() {
    return owner.getSpread();
  }

  @Override
  public double getAvgPrice() {
    return owner.getAvgPrice();
  }

  /**
   * PriceRules computes the theoretical price from this adapter alone, with no entry.
   */
  @Override
  public double getTheoPrice() {
    return PriceRules.getTheoPrice(this);
  }

  /**
   * PriceRules builds the volume text from the entry, this adapter and the chosen format type.
   */
  @Override
  public String formatVolume(VolumeFormatType volumeFormatType) {
    return PriceRules.formatVolume(owner.getEntry(), this, volumeFormatType);
  }

  @Override
  public String formatVolumeShort(VolumeFormatType volumeFormatType) {
    return PriceRules.formatVolumeShort(owner.getEntry(), this, volumeFormatType);
  }

  @Override
  public String getPriceText() {
    return owner.getPriceText();
  }

  @Override
  public String getBidText() {
    return owner.getBidText();
  }

  @Override
  public String getAskText() {
    return owner.getAskText();
  }

  @Override
  public String getLastText() {
    return owner.getLastText();
  }

  /**
   * Open, close, high, low, volume and turnover texts come from PriceRules, while the price, bid,
   * ask, last and name texts come straight from the row.
   */
  @Override
  public String getOpenText() {
    return PriceRules.getOpenText(owner.getEntry(), this);
  }

  @Override
  public String getCloseText() {
    return PriceRules.getCloseText(owner.getEntry(), this);
  }

  @Override
  public String getHighText() {
    return PriceRules.getHighText(owner.getEntry(), this);
  }

  @Override
  public String getLowText() {
    return PriceRules.getLowText(owner.getEntry(), this);
  }

  @Override
  public String getVolumeText() {
    return PriceRules.getVolumeText(owner.getEntry(), this);
  }

  @Override
  public String getTurnoverText() {
    return PriceRules.getTurnoverText(owner.getEntry(), this);
  }

  @Override
  public String getNameText() {
    return owner.getNameText();
  }

  /**
   * No flags are ever reported, so this always returns 0.
   */
  @Override
  public long getFlags() {
    return 0L;
  }

  /**
   * Returns null for any time zone.
   */
  @Override
  public String formatTime(TimeZone timeZone) {
    return null;
  }

  /**
   * Returns null while the application's market data settings are live and "D" otherwise; the
   * settings are looked up on each call.
   */
  @Override
  public String getDisplayFlag() {
    return ClientApplication.getInstance().getSettings().getMarketData().isLive() ? null : "D";
  }

  /**
   * Each of the three change formats goes to PriceRules with the entry, the mode and this adapter.
   */
  @Override
  public String formatChange(ChangeMode changeMode) {
    return PriceRules.formatChange(owner.getEntry(), changeMode, this);
  }

  @Override
  public String formatChangeSigned(ChangeMode changeMode) {
    return PriceRules.formatChangeSigned(owner.getEntry(), changeMode, this);
  }

  @Override
  public String formatChangePercent(ChangeMode changeMode) {
    return PriceRules.formatChangePercent(owner.getEntry(), changeMode, this);
  }

  /**
   * The price, depth, level and side setters write through to the row.
   */
  @Override
  public void setLastPrice(double d) {
    owner.setLastPrice(d);
  }

  @Override
  public void setOpenPrice(double d) {
    owner.setOpenPrice(d);
  }

  @Override
  public void setClosePrice(double d) {
    owner.setClosePrice(d);
  }

  @Override
  public void setHighPrice(double d) {
    owner.setHighPrice(d);
  }

  @Override
  public void setDepthLimit(int i) {
    owner.setDepthLimit(i);
  }

  @Override
  public void setLowPrice(double d) {
    owner.setLowPrice(d);
  }

  @Override
  public void setLevels(int i) {
    owner.setLevels(i);
  }

  /**
   * Does nothing with its arguments, so an update sent through this view has no effect.
   */
  @Override
  public void update(long value, boolean first, boolean second) {
  }

  /**
   * Status flags are dropped.
   */
  @Override
  public void setStatusFlags(int i) {
  }

  @Override
  public void setSideCount(int i) {
    owner.setSideCount(i);
  }

  /**
   * Size flags are dropped too.
   */
  @Override
  public void setSizeFlags(int i) {
  }

  /**
   * Passes the index and the view to the row, which holds the attachment.
   */
  public void attachView(int i, TopView topView) {
    owner.attachView(i, topView);
  }
}
