/*
 * Read-only view over a FinishColumnsTask. Most getters forward straight to the task, while
 * derived values and several texts come from PriceRules, which is given the task's product
 * together with this view. Because of that, the PriceRules results can depend on the getters
 * defined here. Several market status checks are fixed to false.
 */
package jclient.record;

import java.util.TimeZone;

import jclient.VolumeFormatType;

import jmarketrules.MarketRules;

import jutils.Logger;
import jutils.MarketCalendar;

import trader.common.PriceRules;

public class ProductDataView implements Transition {
	/**
	 * Task that all data is read from; it is set once in the constructor.
	 */
	private final FinishColumnsTask source;

    public MarketRules getMarketRules() {
        return source.getMarketRules();
    }

	protected FinishColumnsTask getSource() {
		return source;
	}

	public ProductDataView(FinishColumnsTask source) {
		this.source = source;
	}

    public double getLastPrice() {
        return source.getLastPrice();
    }

    public double getOpenPrice() {
        return source.getOpenPrice();
    }

    public double getClosePrice() {
        return source.getClosePrice();
    }

    public double getHighPrice() {
        return source.getHighPrice();
    }

    public double getLowPrice() {
        return source.getLowPrice();
    }

    public double getBidPrice() {
        return source.getBidPrice();
    }

    public double getAskPrice() {
        return source.getAskPrice();
    }

    public double getSettlePrice() {
        return source.getSettlePrice();
    }

    /**
     * Computed by PriceRules from this view rather than read from the task.
     */
    public double getVolumePrice() {
        return PriceRules.volumePrice(this);
    }

    public int getDecimals() {
        return source.getDecimals();
    }

    public long getTimestamp() {
        return source.getTimestamp();
    }

    public long getSequence() {
        return source.getSequence();
    }

    public int getLevels() {
        return source.getLevels();
    }

    public int getSideCount() {
        return source.getSideCount();
    }

    public int getSizeCount() {
        return source.getSizeCount();
    }

    public boolean isConnected() {
        return source.isConnected();
    }

    public int getStatus() {
        return source.getStatus();
    }

    public int getSourceId() {
        return source.getSourceId();
    }

    public String getText() {
        return source.getText();
    }

    public String getLabel() {
        return source.getLabel();
    }

    public double getMinTick() {
        return source.getMinTick();
    }

    public double getMaxTick() {
        return source.getMaxTick();
    }

    public double getLotSize() {
        return source.getLotSize();
    }

    /**
     * Subscription state comes from the product's subscription, not from the task itself.
     */
    public boolean isSubscribed() {
        return source.getProduct().getSubscription().isActive();
    }

    public boolean isDelayed() {
        return source.getProduct().getSubscription().isDelayed();
    }

    public boolean isHidden() {
        return source.isHidden();
    }

    public boolean isSnapshot() {
        return source.isSnapshot();
    }

    public boolean isLocked() {
        return source.isLocked();
    }

    public boolean isClosed() {
        return source.isClosed();
    }

    public boolean isCrossed() {
        return source.isCrossed();
    }

    public boolean isLimited() {
        return source.isLimited();
    }

    /**
     * Both the product and this view are passed to PriceRules to decide the subscription depth.
     */
    public boolean isSubscribedFull() {
        return PriceRules.isSubscribedFull(source.getProduct(), this);
    }

    public boolean isSubscribedTop() {
        return PriceRules.isSubscribedTop(source.getProduct(), this);
    }

    public boolean isPending() {
        return source.isPending();
    }

    /**
     * Ready means the ask price passes Logger.isValid; the bid and last prices are not checked.
     */
    public boolean isReady() {
        return Logger.isValid(source.getAskPrice());
    }

    /**
     * This and the following status checks return false whatever the task's state.
     */
    public boolean isTradable() {
        return false;

    }

    public boolean isHalted() {
        return false;
    }

    public boolean isStale() {
        return false;
    }

    public boolean isFrozen() {
        return false;
    }

    public boolean isMarketOpen() {
        return false;
    }

    public boolean isPreMarket() {
        return false;
    }

    public boolean isPostMarket() {
        return false;
    }

    public boolean isAuction() {
        return false;
    }

    public boolean isIndicative() {
        return false;
    }

    public double getSpread() {
        return source.getSpread();
    }

    public double getAvgPrice() {
        return source.getAvgPrice();
    }

    public double getTheoPrice() {
        return PriceRules.theoPrice(this);
    }

    public String formatVolume(VolumeFormatType type) {
        return PriceRules.formatVolume(source.getProduct(), this, type);
    }

    public String formatVolumeShort(VolumeFormatType type) {
        return PriceRules.formatVolumeShort(source.getProduct(), this, type);
    }

    // -- view texts

    public String getPriceText() {
        return source.getPriceText();
    }

    public String getBidText() {
        return source.getBidText();
    }

    public String getAskText() {
        return source.getAskText();
    }

    public String getLastText() {
        return source.getLastText();
    }

    public String getOpenText() {
        return PriceRules.openText(source.getProduct(), this);
    }

    public String getCloseText() {
        return PriceRules.closeText(source.getProduct(), this);
    }

    public String getHighText() {
        return PriceRules.highText(source.getProduct(), this);
    }

    public String getLowText() {
        return PriceRules.lowText(source.getProduct(), this);
    }

    public String getVolumeText() {
        return PriceRules.volumeText(source.getProduct(), this);
    }

    public String getTurnoverText() {
        return PriceRules.turnoverText(source.getProduct(), this);
    }

    /**
     * No name text or display flag is provided; both return null.
     */
    public String getNameText() {
        return null;
    }

    public String getDisplayFlag() {
        return null;
    }

    public String formatChange(ChangeMode mode) {
        return PriceRules.formatChange(source.getProduct(), mode, this);
    }

    public String formatChangeSigned(ChangeMode mode) {
        return PriceRules.formatChangeSigned(source.getProduct(), mode, this);
    }

    public String formatChangePercent(ChangeMode mode) {
        return PriceRules.formatChangePercent(source.getProduct(), mode, this);
    }

    /**
     * Returns the task's update time, the same value that formatTimestamp formats.
     */
    public long getFlags() {
        return source.getUpdateTime();
    }

    /**
     * Outside debug mode a non-positive update time yields null. For example, 0 returns null,
     * while any positive time is formatted in the given zone by MarketCalendar.
     */
    public String formatTimestamp(TimeZone zone) {
        long timestamp = source.getUpdateTime();
        if (!RecordUtil.DEBUG) {
            if (timestamp <= 0) {
                return null;
            }
            timestamp = source.getUpdateTime();
        }
        return MarketCalendar.formatTime(timestamp, zone);
    }

    public boolean isExpired() {
        return source.isExpired();
    }

    public boolean isSuspended() {
        return false;
    }

    /**
     * No record is attached to this view, so null is returned.
     */
    public MarketDataRecord getRecord() {
		return null;
	}

    public boolean isActive() {
        return source.isActive();
    }

    public int getDepthLimit() {
        return source.getDepthLimit();
    }
}
