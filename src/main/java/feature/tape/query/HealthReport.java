package feature.tape.query;

import feature.tape.navigation.TapeQuery;

import java.util.LinkedHashMap;
import java.util.Map;

import solleza.xml.Event;

import jclient.ErrorCodes;

import jfix.ConidExchangePair;

import obtator.jutils.MessageLog;

/**
 * Counts the tape queries of each contract on their way to the wrapped client, and reports a
 * contract's count.
 */
class HealthReport implements TapeListener {
	private final TapeListener delegate;
	private final Map counts = new LinkedHashMap();

	HealthReport(TapeListener delegate) {
		this.delegate = delegate;
	}

	public void attach(TapeQuery query) {
		ErrorCodes contract = query.getChartContext();
		if (!ErrorCodes.isInvalid(contract)) {
			ConidExchangePair pair = contract.toConidExchangePair();
			synchronized (counts) {
				Integer count = (Integer) counts.get(pair);
				counts.put(pair, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
			}
		}
		delegate.attach(query);
	}

	public EventRelationship getRelationship(ErrorCodes requestIdentifier, Event[] events) {
		return delegate.getRelationship(requestIdentifier, events);
	}

	void report(ConidExchangePair pair, MessageLog log) {
		Integer count;
		synchronized (counts) {
			count = (Integer) counts.get(pair);
		}
		log.write("Tape queries for " + pair + ": " + (count == null ? 0 : count.intValue()));
	}
}
