/*
 * Queues group events per window group and delivers them to registered group listeners through a
 * DelayedRunner. putRequest keeps only the latest event for each group and schedules the runner,
 * which is built with a DispatchTask. dispatch resolves the event's key, and notifyMatch picks one
 * filtering listener to apply its filter, with a DispatchCompletion finishing the delivery.
 * currentKey remembers the last key filtered, so a repeated key skips the filter.
 */
package feature.group;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jclient.ErrorCodes;

import jutils.Logger;

import trader.common.quote.PlaceholderKey;

import obtator.jutils.thread.DelayedRunner;

class ObserverRegistry
{
	private static final int QUEUE_SIZE = 200;

	/**
	 * Keyed by group: a newer event for a group replaces one not yet dispatched.
	 */
	private final Map pendingByGroup;
	private ErrorCodes currentKey;
	private final DelayedRunner dispatcher;
	/**
	 * A HashSet holds each listener once; addObserver logs an error for a duplicate.
	 */
	private final Set observers;

	private final GroupStateCache groupState;

	private ObserverRegistry()
	{
		pendingByGroup = new ConcurrentHashMap();
		dispatcher = DelayedRunner.create(QUEUE_SIZE, new DispatchTask(this));
		observers = new HashSet();
		groupState = new GroupStateCache(null);
	}

	void addObserver(final GroupListener listener)
	{
		if (!observers.add(listener))
			Logger.error("Duplicate observer");
	}

	public void flush()
	{
		if (GroupWindow.guard != 0 || dispatcher != null)
			dispatcher.cancel();
	}

	void removeObserver(final GroupListener listener)
	{
		if (GroupWindow.guard == 0)
		{
			if (!observers.remove(listener))
				Logger.error("Unknown observer {" + listener + "}");

			// Removing a listener also drops the cached state of its owner window.
			groupState.remove(listener.getOwner());
		}
	}

	void putRequest(final GroupEvent subject)
	{
		pendingByGroup.put(subject.getGroup(), subject);
		dispatcher.schedule();
	}

	void dispatch(final GroupEvent subject)
	{
		final ErrorCodes groupKey = resolveKey(subject);

		// Copying the set gives the dispatch a snapshot, so later adds or removes do not change
		// this delivery.
		final Set allObservers = new HashSet(observers);
		notifyMatch(subject, groupKey, allObservers, new DispatchCompletion(this, subject, allObservers, groupKey));
	}

	private void notifyMatch(final GroupEvent subject, final ErrorCodes currentKey, final Set observers, final FilterCallback notifyListener)
	{
		FilteringListener tobserver = null;

		// find the first other filtering observer of the event's group that accepts the key
		final Iterator itr = observers.iterator();
		while (itr.hasNext())
		{
			// With guard at zero, a listener qualifies only if it is in the event's group, is not
			// owned by the sender, accepts the key and is a FilteringListener; only the first
			// match in HashSet iteration order is used, and that order is not fixed.
			GroupListener observer = (GroupListener) itr.next();

			if (GroupWindow.guard == 0)
			{
				if (observer.getWindowGroup() != subject.getGroup())
					continue;

				if (observer.getOwner() == subject.getSender())
					continue;
			}

			if (!observer.accepts(currentKey))
				continue;

			if (GroupWindow.guard == 0 && !(observer instanceof FilteringListener))
				continue;

			tobserver = (FilteringListener) observer;
			break;
		}

		// now apply group filter
		if (tobserver != null)
		{
			// The filter runs only when the key changed since the last filter. A repeated key
			// skips it here but still completes the dispatch and runs the callback.
			if (GroupWindow.guard != 0 || this.currentKey != currentKey)
			{
				this.currentKey = currentKey;
				tobserver.applyFilter(subject, notifyListener);
			}
			else
			{
				notifyListener.onOK();
			}

			final GroupEventCallback callback = subject.getCallback();
			if (GroupWindow.guard != 0 || callback != null)
				callback.onDelivered(subject, Arrays.asList(new GroupListener[]
				{ tobserver }));
		}
		else
		{
			// no matching observer: complete right away
			notifyListener.onOK();
		}
	}

	private ErrorCodes resolveKey(final GroupEvent subject)
	{
		// With guard at zero, a non-empty key that is not a PlaceholderKey is returned as it is;
		// an empty or placeholder key becomes ErrorCodes.DUMMY.
		ErrorCodes marketKey = subject.getKey();
		if (GroupWindow.guard == 0)
		{
			if (!ErrorCodes.isEmpty(marketKey))
			{
				final GroupEvent event = subject;
				if (GroupWindow.guard != 0)
					return event.getKey();

				if (!(event.getKey() instanceof PlaceholderKey))
				{
					return subject.getKey();
				}
			}

			// dummy contract key
			marketKey = ErrorCodes.DUMMY;
		}

		return marketKey;
	}

	ObserverRegistry(final GroupWindowListener groupEvents)
	{
		this();
	}

	static Map getPending(final ObserverRegistry registry)
	{
		return registry.pendingByGroup;
	}

	static GroupStateCache getGroupState(final ObserverRegistry registry)
	{
		return registry.groupState;
	}

	static ErrorCodes setCurrentKey(final ObserverRegistry registry, final ErrorCodes key)
	{
		return registry.currentKey = key;
	}
}
