package jclient.record;

import java.util.Iterator;
import java.util.List;

/**
 * Task that filters two lists of records and passes them to the record set.
 *
 * <p>
 * The filtering logic involves two main steps:
 * <ol>
 *  <li>Removes records whose info is not listed or not active.
 *  <li>If both lists are empty afterwards, nothing is passed on; otherwise
 *      both lists are passed to the record set's handler.
 * </ol>
 */
class FilteredRecordsTask implements Runnable
{
	/**
	 * A set of records to perform update.
	 */
	final List primary;

	/**
	 * A set of secondary records to perform update.
	 */
	final List secondary;

	/**
	 * Related records set 
	 */
	final RecordSet owner; 

	/**
	 * Constructs a task instance.
	 *
	 * @param owner related records set
	 * @param primary a set of records to perform update
	 * @param secondary a set of secondary records to perform update
	 */
	FilteredRecordsTask(RecordSet owner, List primary, List secondary)
	{
		this.owner = owner;
		this.primary = primary;
		this.secondary = secondary;
	}


	/**
	 * Filters the records and updates the <code>RecordSet</code>.
	 * Removes filtered-out records from the primary and secondary lists
	 * and, unless both are empty, passes them to the <code>RecordSet</code>. 
	 */
	public void run()
	{
		// Both lists are filtered in place, so the caller's lists shrink and must support
		// Iterator.remove.
		filterUnlisted(primary);
		filterUnlisted(secondary);

		// The handler is skipped only when both lists end up empty. A single empty list is still
		// passed along.
		if (primary.isEmpty() && secondary.isEmpty())
		{
			return;
		}

		RecordSet.getHandler(owner).handle(primary, secondary);
	}


	/**
	 * Filters not-listed records.
	 *
	 * @param data a collections of records.
	 */
	private void filterUnlisted(List data)
	{
		for (Iterator iterator = data.iterator(); iterator.hasNext();)
		{
			// Every element must be a TopDataRejectUnit, or the cast throws ClassCastException and
			// the task ends.
			TopDataRejectUnit record = (TopDataRejectUnit) iterator.next();
			RecordInfo item = record.getKey().getInfo();
			if (!item.isListed())
			{
				iterator.remove();
			}
			else if (!item.isActive())
			{
				iterator.remove();
			}
		}
	}
}
