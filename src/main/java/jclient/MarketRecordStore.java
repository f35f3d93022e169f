package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.record.RecordChangeEnum;

import jmarketrules.MarketRules;

import trader.common.PriceRules;

/**
 * A market record that keeps its values by name: prices read Double.MAX_VALUE, counts 0, flags
 * false and texts null until they are set. Prices are formatted by the given market rules.
 */
public abstract class MarketRecordStore implements MarketRecord {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private double price(String name) {
        Object value = values.get(name);
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    private int count(String name) {
        Object value = values.get(name);
        return value instanceof Integer ? (Integer) value : 0;
    }

    private boolean flag(String name) {
        Object value = values.get(name);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    private long stamp(String name) {
        Object value = values.get(name);
        return value instanceof Long ? (Long) value : 0L;
    }

    private String priceText(MarketRules marketRules, double price) {
        return price == Double.MAX_VALUE ? null : PriceRules.format(marketRules, price, getContractDetails());
    }

    public String formatAskPrice(MarketRules marketRules) {
        return priceText(marketRules, getAskPrice());
    }

    public String formatBidPrice(MarketRules marketRules) {
        return priceText(marketRules, getBidPrice());
    }

    public String formatClosePrice(MarketRules marketRules) {
        return priceText(marketRules, getClosePrice());
    }

    public String formatHighPrice(MarketRules marketRules) {
        return priceText(marketRules, getHighPrice());
    }

    public String formatLastPrice(MarketRules marketRules) {
        return priceText(marketRules, getLastPrice());
    }

    public String formatLowPrice(MarketRules marketRules) {
        return priceText(marketRules, getLowPrice());
    }

    public String getAskExchange() {
        return (String) values.get("askExchange");
    }

    public int getAskOrderCount() {
        return count("askOrderCount");
    }

    public double getAskPrice() {
        return price("askPrice");
    }

    public int getAskSize() {
        return count("askSize");
    }

    public double getAskYield() {
        return price("askYield");
    }

    public double getAveragePrice() {
        return price("averagePrice");
    }

    public String getBidExchange() {
        return (String) values.get("bidExchange");
    }

    public int getBidOrderCount() {
        return count("bidOrderCount");
    }

    public double getBidPrice() {
        return price("bidPrice");
    }

    public int getBidSize() {
        return count("bidSize");
    }

    public ErrorCodes getContractDetails() {
        return (ErrorCodes) values.get("contractDetails");
    }

    public double getBidYield() {
        return price("bidYield");
    }

    public double getClosePrice() {
        return price("closePrice");
    }

    public String getExchangeCode() {
        return (String) values.get("exchangeCode");
    }

    public double getHighPrice() {
        return price("highPrice");
    }

    public double getLastPrice() {
        return price("lastPrice");
    }

    public int getLastSize() {
        return count("lastSize");
    }

    public int getLotSize() {
        return count("lotSize");
    }

    public double getLowPrice() {
        return price("lowPrice");
    }

    public double getMarkPrice() {
        return price("markPrice");
    }

    public double getNetChange() {
        return price("netChange");
    }

    public double getOpenPrice() {
        return price("openPrice");
    }

    public double getPreviousClose() {
        return price("previousClose");
    }

    public int getPriceDirection() {
        return count("priceDirection");
    }

    public double getScannerValue() {
        return price("scannerValue");
    }

    public long getSequence() {
        return stamp("sequence");
    }

    public long getTimestamp() {
        return stamp("timestamp");
    }

    public long getUpdateTime() {
        return stamp("updateTime");
    }

    public double getVolume() {
        return price("volume");
    }

    public boolean isAskDelayed() {
        return flag("askDelayed");
    }

    public boolean isAskPriceChanged() {
        return flag("askPriceChanged");
    }

    public boolean isAskPriceUp() {
        return flag("askPriceUp");
    }

    public boolean isAskSizeChanged() {
        return flag("askSizeChanged");
    }

    public boolean isAskSizeUp() {
        return flag("askSizeUp");
    }

    public boolean isBidDelayed() {
        return flag("bidDelayed");
    }

    public boolean isBidPriceChanged() {
        return flag("bidPriceChanged");
    }

    public boolean isBidPriceUp() {
        return flag("bidPriceUp");
    }

    public boolean isBidSizeChanged() {
        return flag("bidSizeChanged");
    }

    public boolean isBidSizeUp() {
        return flag("bidSizeUp");
    }

    public boolean isFrozen() {
        return flag("frozen");
    }

    public boolean isHalted() {
        return flag("halted");
    }

    public boolean isHighChanged() {
        return flag("highChanged");
    }

    public boolean isLastPriceChanged() {
        return flag("lastPriceChanged");
    }

    public boolean isLastPriceDown() {
        return flag("lastPriceDown");
    }

    public boolean isLastPriceUp() {
        return flag("lastPriceUp");
    }

    public boolean isLastSizeChanged() {
        return flag("lastSizeChanged");
    }

    public boolean isLowChanged() {
        return flag("lowChanged");
    }

    public boolean isOpenChanged() {
        return flag("openChanged");
    }

    public boolean isSnapshot() {
        return flag("snapshot");
    }

    public boolean isVolumeChanged() {
        return flag("volumeChanged");
    }

    public void notifyChange(RecordChangeEnum recordChangeEnum) {
        values.put("lastChange", recordChangeEnum);
    }

    public void setAskOrderCount(int value) {
        values.put("askOrderCount", value);
    }

    public void setAskPrice(double value) {
        values.put("askPrice", value);
    }

    public void setAskSize(int value) {
        values.put("askSize", value);
    }

    public void setAveragePrice(double value) {
        values.put("averagePrice", value);
    }

    public void setBidOrderCount(int value) {
        values.put("bidOrderCount", value);
    }

    public void setBidPrice(double value) {
        values.put("bidPrice", value);
    }

    public void setBidSize(int value) {
        values.put("bidSize", value);
    }

    public void setClosePrice(double value) {
        values.put("closePrice", value);
    }

    public void setConid(long value, boolean enabled, boolean enabled2) {
        values.put("conid", value);
    }

    public void setDisplayValue(double value) {
        values.put("displayValue", value);
    }

    public void setLastPrice(double value) {
        values.put("lastPrice", value);
    }

    public void setLastSize(int value) {
        values.put("lastSize", value);
    }

    public void setQuantity(double value) {
        values.put("quantity", value);
    }

    public void setScannerValue(double value) {
        values.put("scannerValue", value);
    }

    public void setTopView(int value, TopView topView) {
        values.put("topView", value);
    }
}
