package jclient;


import jclient.record.RecordChangeEnum;
import jmarketrules.MarketRules;

public interface MarketRecord {
    String formatAskPrice(MarketRules marketRules);

    String formatBidPrice(MarketRules marketRules);

    String formatClosePrice(MarketRules marketRules);

    String formatHighPrice(MarketRules marketRules);

    String formatLastPrice(MarketRules marketRules);

    String formatLowPrice(MarketRules marketRules);

    String getAskExchange();

    int getAskOrderCount();

    double getAskPrice();

    int getAskSize();

    double getAskYield();

    double getAveragePrice();

    String getBidExchange();

    int getBidOrderCount();

    double getBidPrice();

    int getBidSize();

    /** The contract the record's quote is for. */
    ErrorCodes getContractDetails();

    double getBidYield();

    double getClosePrice();

    String getExchangeCode();

    double getHighPrice();

    double getLastPrice();

    int getLastSize();

    int getLotSize();

    double getLowPrice();

    double getMarkPrice();

    double getNetChange();

    double getOpenPrice();

    double getPreviousClose();

    int getPriceDirection();

    double getScannerValue();

    long getSequence();

    long getTimestamp();

    long getUpdateTime();

    double getVolume();

    boolean isAskDelayed();

    boolean isAskPriceChanged();

    boolean isAskPriceUp();

    boolean isAskSizeChanged();

    boolean isAskSizeUp();

    boolean isBidDelayed();

    boolean isBidPriceChanged();

    boolean isBidPriceUp();

    boolean isBidSizeChanged();

    boolean isBidSizeUp();

    boolean isFrozen();

    boolean isHalted();

    boolean isHighChanged();

    boolean isLastPriceChanged();

    boolean isLastPriceDown();

    boolean isLastPriceUp();

    boolean isLastSizeChanged();

    boolean isLowChanged();

    boolean isOpenChanged();

    boolean isSnapshot();

    boolean isVolumeChanged();

    void notifyChange(RecordChangeEnum recordChangeEnum);

    void setAskOrderCount(int value);

    void setAskPrice(double value);

    void setAskSize(int value);

    void setAveragePrice(double value);

    void setBidOrderCount(int value);

    void setBidPrice(double value);

    void setBidSize(int value);

    void setClosePrice(double value);

    void setConid(long value, boolean enabled, boolean enabled2);

    void setDisplayValue(double value);

    void setLastPrice(double value);

    void setLastSize(int value);

    void setQuantity(double value);

    void setScannerValue(double value);

    void setTopView(int value, TopView topView);

    /** The frozen top of book; records without state flags are live. */
    default jclient.record.TopData getFrozenTop() {
        return jclient.record.TopData.LIVE;
    }

    default jclient.record.TopData getLiveTop() {
        return jclient.record.TopData.LIVE;
    }
}
