package jclient.record;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

/**
 * Records a value of the quotes of contracts (their bid or last) for a while: each change of the
 * contract's market data adds the value with its time; when the time is up the recording goes to
 * the log and stops.
 */
public class TickRecorder {

	public void record(List<Integer> conids, long duration, MarketDataHandler.DataType type) {
		ClientApplication app = ClientApplication.getInstance();
		for (Integer conid : conids) {
			ErrorCodes contract = app.getContracts().findByConid(conid.intValue());
			if (contract == null) {
				Logger.log("No streamed contract " + conid + " to record");
				continue;
			}
			Recording recording = new Recording(contract, type);
			contract.getMarketData().addListener(recording, 0);
			obtator.jutils.thread.Scheduler.runLater((int) Math.min(duration, Integer.MAX_VALUE), recording::finish);
		}
	}

	static class Recording extends RecordSourceBase {
		private final ErrorCodes contract;
		private final MarketDataHandler.DataType type;
		private final List<String> ticks = new ArrayList<String>();

		Recording(ErrorCodes contract, MarketDataHandler.DataType type) {
			this.contract = contract;
			this.type = type;
		}

		public synchronized void bind(jclient.RecordElement record) {
			double value = type == MarketDataHandler.DataType.BID ? contract.getMarketData().getBid()
					: type == MarketDataHandler.DataType.ASK ? contract.getMarketData().getAsk() : contract.getMarketData().getLast();
			ticks.add(System.currentTimeMillis() + " " + value);
		}

		synchronized void finish() {
			contract.getMarketData().removeListener(this);
			Logger.log("Recorded " + type + " ticks of " + contract.getSymbol() + " (" + ticks.size() + "): " + ticks);
		}
	}
}
