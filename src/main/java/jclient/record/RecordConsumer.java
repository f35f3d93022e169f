package jclient.record;

import jclient.RecordEvent;

/**
 * Takes the events of the records it is bound to.
 */
public interface RecordConsumer {
	void handle(RecordEvent event);
}
