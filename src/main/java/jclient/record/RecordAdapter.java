package jclient.record;

import jclient.EventSink;
import jclient.RecordEvent;

/**
 * Record source that implements both {@code RecordConsumer} and
 * {@code EventSink} without any additional behavior.
 */
public class RecordAdapter extends RecordSourceBase
	implements RecordConsumer, EventSink
{
	/**
	 * Default implementation is empty.
	 */
	@Override
	public void handle(RecordEvent ev)
	{
		// default is empty
	}
}
