package jclient;

import jclient.record.IAccessLevelListener$Action;
import jclient.record.RecordChangeEnum;

public interface MarketDataRow {
    void attachView(int value, TopView topView);

    double getAskPrice();

    String getAskText();

    double getAvgPrice();

    double getBidPrice();

    String getBidText();

    double getClosePrice();

    int getDecimals();

    ErrorCodes getErrorCodes();

    /** The contract of the row's market data. */
    ErrorCodes getEntry();

    double getHighPrice();

    double getLastPrice();

    String getLastText();

    int getLevels();

    double getLowPrice();

    String getNameText();

    double getOpenPrice();

    String getPriceText();

    long getSequence();

    double getSettlePrice();

    int getSideCount();

    int getSizeCount();

    double getSpread();

    long getTimestamp();

    double getVolumePrice();

    boolean isActive();

    boolean isAuction();

    boolean isAvailable();

    boolean isClosed();

    boolean isConnected();

    boolean isCrossed();

    boolean isExpired();

    boolean isFrozen();

    boolean isHalted();

    boolean isHidden();

    boolean isLimited();

    boolean isLocked();

    boolean isMarketOpen();

    boolean isOverlineReceived();

    boolean isPending();

    boolean isPostMarket();

    boolean isPreMarket();

    boolean isReady();

    boolean isSnapshot();

    boolean isStale();

    boolean isSuspended();

    boolean isTradable();

    void notifyChange(RecordChangeEnum recordChangeEnum);

    void onAccessLevel(IAccessLevelListener$Action iAccessLevelListenerAction);

    void refresh();

    void setClosePrice(double value);

    void setDepthLimit(int value);

    void setHighPrice(double value);

    void setLastPrice(double value);

    void setLevels(int value);

    void setLowPrice(double value);

    void setOpenPrice(double value);

    void setPrice(double value);

    void setQuotePrice(double value);

    void setQuoteSize(int value);

    void setSideCount(int value);
}
