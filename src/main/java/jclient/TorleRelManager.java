package jclient;

import java.util.Collections;

import jclient.record.TickValuesConsumer;

import torlerel.TorleRelTag;

/**
 * Who gets a contract's generic ticks: each consumer is kept under its tick's tag, and the ticks
 * are asked of the server once for the contract.
 */
public class TorleRelManager {
	private final ErrorCodes contract;

	TorleRelManager(ErrorCodes contract) {
		this.contract = contract;
	}

	public void subscribe(TorleRelTag tag, TickValuesConsumer consumer) {
		contract.getTickListeners().add(String.valueOf(tag.getTickType()), consumer);
		ClientApplication app = ClientApplication.getInstance();
		if (app != null) {
			app.subscribeTicks(contract, Collections.singletonList(tag));
		}
	}

	public void unsubscribe(TorleRelTag tag, TickValuesConsumer consumer) {
		contract.getTickListeners().remove(String.valueOf(tag.getTickType()), consumer);
	}

	/** Hands a tick's values to the consumers of its tag. */
	public void publish(TickValues values) {
		for (Object consumer : contract.getTickListeners().get(String.valueOf(values.getTickType()))) {
			if (consumer instanceof TickValuesConsumer) {
				((TickValuesConsumer) consumer).pushTickValues(values);
			}
		}
	}
}
