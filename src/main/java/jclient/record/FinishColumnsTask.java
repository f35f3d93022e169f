package jclient.record;

import jclient.ErrorCodes;

import jmarketrules.MarketRules;

/**
 * The data of one product a product view shows: its prices, texts, counts and states, and the
 * product (contract) itself.
 */
public interface FinishColumnsTask {
	ErrorCodes getProduct();

	MarketRules getMarketRules();

	double getLastPrice();

	double getOpenPrice();

	double getClosePrice();

	double getHighPrice();

	double getLowPrice();

	double getBidPrice();

	double getAskPrice();

	double getSettlePrice();

	double getAvgPrice();

	double getSpread();

	double getLotSize();

	double getMinTick();

	double getMaxTick();

	int getDecimals();

	int getDepthLimit();

	int getLevels();

	int getSideCount();

	int getSizeCount();

	int getSourceId();

	int getStatus();

	long getSequence();

	long getTimestamp();

	long getUpdateTime();

	String getLabel();

	String getText();

	String getPriceText();

	String getBidText();

	String getAskText();

	String getLastText();

	boolean isActive();

	boolean isClosed();

	boolean isConnected();

	boolean isCrossed();

	boolean isExpired();

	boolean isHidden();

	boolean isLimited();

	boolean isLocked();

	boolean isPending();

	boolean isSnapshot();
}
