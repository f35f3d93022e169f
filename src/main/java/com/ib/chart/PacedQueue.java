package com.ib.chart;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs one task after a delay, on a thread of its own; scheduling again replaces the waiting run.
 */
class PacedQueue
{
	private final Runnable task;
	private final String name;
	private ScheduledExecutorService executor;
	private ScheduledFuture pending;

	PacedQueue( String name, Runnable task)
	{
		this.name = name;
		this.task = task;
	}

	synchronized void schedule( long delayMs)
	{
		if ( executor == null )
		{
			executor = Executors.newSingleThreadScheduledExecutor( r -> {
				Thread t = new Thread( r, name);
				t.setDaemon( true);
				return t;
			});
		}
		if ( pending != null )
			pending.cancel( false);
		pending = executor.schedule( task, delayMs, TimeUnit.MILLISECONDS);
	}

	/** Drops the waiting run. */
	synchronized void cancel()
	{
		if ( pending != null )
			pending.cancel( false);
		pending = null;
	}

	/** Drops the waiting run and the thread. */
	synchronized void shutdown()
	{
		cancel();
		if ( executor != null )
			executor.shutdown();
		executor = null;
	}

	synchronized boolean isScheduled()
	{
		return pending != null && !pending.isDone();
	}
}
