package jclient.record;

import java.util.List;

/**
 * Task that passes two lists of records to the record set for update.
 */
class RecordsTask implements Runnable
{
	/**
	 * A set of records to perform an update.
	 */
	final List first;

	/**
	 * A set of secondary records to perform an update.
	 */
	final List second;

	/**
	 * Related records set
	 */
	final RecordSet owner;


	/**
	 * Constructs a task instance.
	 *
	 * @param owner related records set
	 * @param first a set of records to perform an update
	 * @param second a set of secondary records to perform an update
	 */
	RecordsTask(RecordSet owner, List first, List second)
	{
		this.owner = owner;
		this.first = first;
		this.second = second;
	}


	/** Performs records update. */
	public void run()
	{
		// Unlike FilteredRecordsTask, this passes both lists on unfiltered, even when both are
		// empty.
		RecordSet.applyUpdate(owner, first, second, false);
	}
}
