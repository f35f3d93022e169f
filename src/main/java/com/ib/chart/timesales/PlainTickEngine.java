package com.ib.chart.timesales;

import java.util.function.Consumer;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MarketData;
import jclient.record.MarketDataConsumer;

import belvalio.chart.TwsGraphSettings;

import rallero.DecodedTick;

/**
 * Puts each streamed last price of the contract into the series as a trade of the contract's last
 * size (the update has set it before the listeners hear its ticks), with the contract's
 * quote at that moment; the contract is subscribed when it is not yet. The consumer hears the
 * contract after each trade.
 */
public class PlainTickEngine implements TickEngine {
	/** The tick field of a last price. */
	static final int LAST_PRICE = 4;

	private final TickSink series;
	private final ErrorCodes contract;
	private MarketDataConsumer consumer;
	private Consumer<DecodedTick> listener;
	private int sequence;
	private long startTime;

	public PlainTickEngine(TickSink series, ErrorCodes contract, MarketDataConsumer consumer) {
		this.series = series;
		this.contract = contract;
		this.consumer = consumer;
	}

	public void setConsumer(MarketDataConsumer consumer) {
		this.consumer = consumer;
	}

	public synchronized void start(TwsGraphSettings settings, long startTime) {
		if (listener != null || ErrorCodes.isInvalid(contract)) {
			return;
		}
		this.startTime = startTime;
		ClientApplication app = ClientApplication.getInstance();
		listener = tick -> {
			if (tick.getField() == LAST_PRICE) {
				onTrade(tick.getValue());
			}
		};
		app.addTradeListener(contract, listener);
		if (!contract.isSubscribed()) {
			app.subscribe(new ErrorCodes[] { contract });
		}
	}

	public synchronized void stop() {
		if (listener != null) {
			ClientApplication.getInstance().removeTradeListener(contract, listener);
			listener = null;
		}
	}

	void onTrade(double price) {
		long now = System.currentTimeMillis();
		if (now < startTime) {
			return;
		}
		MarketData quote = contract.marketData();
		series.addTrade(new TradeRecord(now, ++sequence, price, quote.getLastSize(), quote.getBid(), quote.getAsk(), price, getCode(), 1, 0), now);
		if (consumer != null) {
			consumer.accept(contract);
		}
	}

	/**
	 * The code each trade carries.
	 */
	protected int getCode() {
		return 0;
	}

	protected ErrorCodes getContract() {
		return contract;
	}
}
