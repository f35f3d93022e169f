package com.ib.chart.timesales;

import java.awt.Color;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;

import jclient.ErrorCodes;
import jclient.MarketData;

import jutils.Logger;

import qmor.tickdot.TickDotData;

import trader.common.Colors;

import veldaren.TimeSalesLabel;

/**
 * The row at the head of a time and sales table: the contract's current quote (bid, ask, last and
 * their sizes), each shown in bold and coloured by whether it rose or fell since the quote before.
 */
public class TimeSalesMarketRow extends Tick2 implements TickDotData {
	private static final Color UP = new Color(0, 140, 0);
	private static final Color DOWN = new Color(200, 0, 0);

	private double bid = Double.MAX_VALUE;
	private double ask = Double.MAX_VALUE;
	private double last = Double.MAX_VALUE;
	private long bidSize = Long.MAX_VALUE;
	private long askSize = Long.MAX_VALUE;
	private boolean bidUp;
	private boolean askUp;
	private boolean lastUp;
	private boolean bidSizeUp;
	private boolean askSizeUp;
	private boolean rising;

	public TimeSalesMarketRow(ErrorCodes contract) {
		super(System.currentTimeMillis(), 0L);
		setContract(contract);
		onQuoteUpdated();
	}

	public ErrorCodes getContract() {
		return getErrorCodes();
	}

	public boolean isMarketRow() {
		return true;
	}

	/**
	 * Reads the contract's quote again; a value that changed remembers whether it went up.
	 */
	public void onQuoteUpdated() {
		ErrorCodes contract = getContract();
		MarketData data = contract == null ? null : contract.getMarketData();
		if (data == null) {
			return;
		}
		double oldMid = getMidpoint();
		if (Logger.isValid(data.getBid()) && data.getBid() != bid) {
			bidUp = Logger.isValid(bid) && data.getBid() > bid;
			bid = data.getBid();
		}
		if (Logger.isValid(data.getAsk()) && data.getAsk() != ask) {
			askUp = Logger.isValid(ask) && data.getAsk() > ask;
			ask = data.getAsk();
		}
		if (Logger.isValid(data.getLast()) && data.getLast() != last) {
			lastUp = Logger.isValid(last) && data.getLast() > last;
			last = data.getLast();
		}
		if (data.getBidSize() > 0 && data.getBidSize() != bidSize) {
			bidSizeUp = bidSize != Long.MAX_VALUE && data.getBidSize() > bidSize;
			bidSize = data.getBidSize();
		}
		if (data.getAskSize() > 0 && data.getAskSize() != askSize) {
			askSizeUp = askSize != Long.MAX_VALUE && data.getAskSize() > askSize;
			askSize = data.getAskSize();
		}
		setBidPrice(bid);
		setAskPrice(ask);
		if (Logger.isValid(bid) && Logger.isValid(ask)) {
			setMidPrice((bid + ask) / 2);
		}
		double mid = getMidpoint();
		if (Logger.isValid(mid) && mid != oldMid) {
			rising = Logger.isValid(oldMid) && mid > oldMid;
		}
	}

	private String price(double value) {
		if (!Logger.isValid(value)) {
			return "";
		}
		ErrorCodes contract = getContract();
		return contract != null && contract.getMarketRules() != null ? contract.getMarketRules().format(value) : String.valueOf(value);
	}

	private static String size(long value) {
		return value == Long.MAX_VALUE || value <= 0 ? "" : String.valueOf(value);
	}

	public String getBidPriceText() {
		return price(bid);
	}

	public String getAskPriceText() {
		return price(ask);
	}

	public String getPriceText() {
		return price(last);
	}

	public String getBidSizeText() {
		return size(bidSize);
	}

	public String getAskSizeText() {
		return size(askSize);
	}

	public boolean isBidPriceTextUp() {
		return bidUp;
	}

	public boolean isAskPriceTextUp() {
		return askUp;
	}

	public boolean isBidSizeTextUp() {
		return bidSizeUp;
	}

	public boolean isAskSizeTextUp() {
		return askSizeUp;
	}

	/** The midpoint went up with the last quote. */
	public boolean isRising() {
		return rising;
	}

	/** The contract's market data is restricted: the row keeps its colours. */
	public boolean isRestricted() {
		ErrorCodes contract = getContract();
		return contract != null && contract.getEntitlements().isRestricted();
	}

	/** Coloured as up when the midpoint went up with the last quote. */
	public boolean isStale() {
		return rising;
	}

	/** The last price stands at or above the midpoint: the market row reads as a buy. */
	public boolean isUsableBid() {
		double mid = getMidpoint();
		return Logger.isValid(last) && Logger.isValid(mid) && last >= mid;
	}

	/** A restricted contract's market row carries the flag highlight. */
	public boolean isFlagHighlighted() {
		return isRestricted();
	}

	/** The last price's colour (up or down) and the bold font of the market row. */
	public void applyStyle(java.awt.Component component) {
		component.setForeground(lastUp ? UP : DOWN);
		component.setFont(adjustFont(component.getFont()));
	}

	public String getTimeText() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}

	public Color getTimeColor() {
		return Color.black;
	}

	/** The market row is shown in bold. */
	public Font adjustFont(Font font) {
		return font == null ? null : Colors.boldFont(font);
	}

	public Font deriveFont(Font font) {
		return adjustFont(font);
	}

	private void paint(JLabel label, String text, boolean up) {
		label.setText(text);
		label.setForeground(up ? UP : DOWN);
		label.setFont(adjustFont(label.getFont()));
	}

	public void paintBidPrice(TimeSalesLabel label) {
		paint(label, getBidPriceText(), bidUp);
	}

	public void paintAskPrice(TimeSalesLabel label) {
		paint(label, getAskPriceText(), askUp);
	}

	public void paintBidSize(TimeSalesLabel label) {
		paint(label, getBidSizeText(), bidSizeUp);
	}

	public void paintAskSize(TimeSalesLabel label) {
		paint(label, getAskSizeText(), askSizeUp);
	}

	public void paintLabel(TimeSalesLabel label) {
		paint(label, getPriceText(), lastUp);
	}
}
