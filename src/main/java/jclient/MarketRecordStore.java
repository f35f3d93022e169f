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
        Object value = values.get("askOrderCount");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public double getAskPrice() {
        Object value = values.get("askPrice");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public int getAskSize() {
        Object value = values.get("askSize");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public double getAskYield() {
        Object value = values.get("askYield");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public double getAveragePrice() {
        Object value = values.get("averagePrice");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public String getBidExchange() {
        return (String) values.get("bidExchange");
    }

    public int getBidOrderCount() {
        Object value = values.get("bidOrderCount");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public double getBidPrice() {
        Object value = values.get("bidPrice");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public int getBidSize() {
        Object value = values.get("bidSize");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public ErrorCodes getContractDetails() {
        return (ErrorCodes) values.get("contractDetails");
    }

    public double getBidYield() {
        Object value = values.get("bidYield");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public double getClosePrice() {
        Object value = values.get("closePrice");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public String getExchangeCode() {
        return (String) values.get("exchangeCode");
    }

    public double getHighPrice() {
        Object value = values.get("highPrice");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public double getLastPrice() {
        Object value = values.get("lastPrice");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public int getLastSize() {
        Object value = values.get("lastSize");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public int getLotSize() {
        Object value = values.get("lotSize");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public double getLowPrice() {
        Object value = values.get("lowPrice");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public double getMarkPrice() {
        Object value = values.get("markPrice");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public double getNetChange() {
        Object value = values.get("netChange");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public double getOpenPrice() {
        Object value = values.get("openPrice");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public double getPreviousClose() {
        Object value = values.get("previousClose");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public int getPriceDirection() {
        Object value = values.get("priceDirection");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public double getScannerValue() {
        Object value = values.get("scannerValue");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public long getSequence() {
        Object value = values.get("sequence");
        return value instanceof Long ? (Long) value : 0L;
    }

    public long getTimestamp() {
        Object value = values.get("timestamp");
        return value instanceof Long ? (Long) value : 0L;
    }

    public long getUpdateTime() {
        Object value = values.get("updateTime");
        return value instanceof Long ? (Long) value : 0L;
    }

    public double getVolume() {
        Object value = values.get("volume");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public boolean isAskDelayed() {
        Object value = values.get("askDelayed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAskPriceChanged() {
        Object value = values.get("askPriceChanged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAskPriceUp() {
        Object value = values.get("askPriceUp");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAskSizeChanged() {
        Object value = values.get("askSizeChanged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAskSizeUp() {
        Object value = values.get("askSizeUp");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isBidDelayed() {
        Object value = values.get("bidDelayed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isBidPriceChanged() {
        Object value = values.get("bidPriceChanged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isBidPriceUp() {
        Object value = values.get("bidPriceUp");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isBidSizeChanged() {
        Object value = values.get("bidSizeChanged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isBidSizeUp() {
        Object value = values.get("bidSizeUp");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isFrozen() {
        Object value = values.get("frozen");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isHalted() {
        Object value = values.get("halted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isHighChanged() {
        Object value = values.get("highChanged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLastPriceChanged() {
        Object value = values.get("lastPriceChanged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLastPriceDown() {
        Object value = values.get("lastPriceDown");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLastPriceUp() {
        Object value = values.get("lastPriceUp");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLastSizeChanged() {
        Object value = values.get("lastSizeChanged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLowChanged() {
        Object value = values.get("lowChanged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isOpenChanged() {
        Object value = values.get("openChanged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSnapshot() {
        Object value = values.get("snapshot");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isVolumeChanged() {
        Object value = values.get("volumeChanged");
        return value instanceof Boolean ? (Boolean) value : false;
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
