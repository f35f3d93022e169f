/*
 * Schedules Runnables on one shared timer, which is created lazily, or through the server context
 * while that is delegating. The factory methods fix the delay, period and suspension. A period of
 * zero or less means a single run. Each scheduling wraps this object in a fresh TimerTask. restart
 * and setPeriod cancel the pending one before scheduling again.
 */
package jutils.thread;

import java.util.Timer;
import java.util.TimerTask;

public class SnoozeTimerTask extends obtator.jutils.thread.ScheduledTask {
	
	public static obtator.jutils.thread.ScheduledTask scheduleDefault(Runnable task) {
		// A single run after a fixed 100 ms.
		return scheduleOnce(100, task);
	}

	public static obtator.jutils.thread.ScheduledTask scheduleWithDelay(int delay, int period,
			Runnable task) {
		return scheduleTask(delay, false, period, task);
	}

	public static obtator.jutils.thread.ScheduledTask scheduleRepeating(int period, Runnable task) {
		// The first run comes after a fixed 100 ms, then one every period.
		return scheduleTask(100/*delay*/, false, period, task);
	}

	public static obtator.jutils.thread.ScheduledTask scheduleOnce(int timeoutMillis, Runnable task) {
		// A period of -1 marks a single run.
		return scheduleTask(timeoutMillis, false, -1, task);
	}

	public static obtator.jutils.thread.ScheduledTask scheduleSuspended(int timeoutMillis,
			Runnable task) {
		return scheduleTask(timeoutMillis, true,
				-1, task);
	}

	public static obtator.jutils.thread.ScheduledTask scheduleTask(int delay, boolean suspended,
			int period, Runnable task) {
		// While delegating, the shared timer is never used or created.
		if (obtator.iserver.ServerContext.getInstance().isDelegating()) {
			return 
					obtator.iserver.ServerContext.getInstance().schedule(task, delay, suspended, period);
		}
		return createTask(delay, suspended, period, task,
				getSharedTimer());
	}

	protected Runnable getTask() {
		return task;
	}

	private static Timer sharedTimer;

	/**
	 * Created on the first call and reused by every task scheduled here afterwards.
	 */
	private static Timer getSharedTimer() {
		if (sharedTimer == null) {
			sharedTimer = new jutils.async.NamedTimer("AWTThreadSnoozer");
		}
		return sharedTimer;
	}

	private static obtator.jutils.thread.ScheduledTask createTask(int delay, boolean suspended, int period,
			Runnable task, Timer timer) {
		return new SnoozeTimerTask(task, delay, suspended, period, timer);
	}

	private final Runnable task;
	private final Timer timer;
	private int period;
	private int delay;
	private volatile boolean active;
	private volatile boolean suspended;
	private TimerTask scheduledTask;

	protected SnoozeTimerTask(Runnable task, int delay, boolean suspended,
			int period, Timer timer) {
		this.task = task;
		this.delay = delay;
		this.period = period;
		this.timer = timer;
		// Only a positive period counts as active.
		this.active = this.period > 0;
		// The timer is scheduled at construction only when suspended is false; otherwise it waits
		// for restart or setPeriod.
		if (!suspended) {
			scheduleTimerTask();
		}
	}

	private void scheduleTimerTask() {
		// A fresh TimerTask is needed each time, because java.util.Timer refuses a task that was
		// already scheduled or cancelled.
		scheduledTask = createTimerTask();
		if (period > 0) {
			// With a positive period this is fixed-delay repetition: each run starts one period
			// after the previous run actually started.
			timer.schedule(scheduledTask, delay, period/*millis*/);
		} else {
			timer.schedule(scheduledTask, delay);
		}
	}

	private TimerTask createTimerTask() {
		return new SummaryDialog(this);
	}

	@Override
	public void runTask() {
		task.run();
	}

	@Override
	public synchronized void restart() {
		// Cancelling first ensures at most one TimerTask is pending for this object.
		cancel();
		suspended = false;
		scheduleTimerTask();
	}

	@Override
	public void setActive(boolean active) {
		// Turning on with no positive period copies delay into period, so a single run with delay
		// 500 gets period 500. This change takes effect only at the next scheduling.
		if (this.active == active)
			return;
		if (this.active) {
			this.active = false;
		} else {
			this.active = true;
			if (period <= 0) {
				period = this.delay;
			}
		}
	}

	@Override
	public void cancel() {
		// Null when the task was never scheduled or was already cancelled, so a repeated cancel
		// does nothing.
		if (scheduledTask == null)
			return;
		scheduledTask.cancel();
		scheduledTask = null;
	}

	@Override
	public void update(int progress, int maximum) {
	}

	@Override
	public void setPeriod(int millis) {
		// Both values are set, so after rescheduling the first run comes after millis and then one
		// every millis. Zero runs once immediately, and a negative value makes Timer.schedule
		// throw IllegalArgumentException.
		period = millis;
		delay = millis;
		active = period > 0;
		cancel();
		scheduleTimerTask();
	}

	/**
	 * Static accessors give other classes in the package the flags; setSuspended returns the value
	 * it stored.
	 */
	static boolean isActive(SnoozeTimerTask snoozeTask) {
		return snoozeTask.active;
	}

	static boolean isSuspended(SnoozeTimerTask snoozeTask) {
		return snoozeTask.suspended;
	}

	static boolean setSuspended(SnoozeTimerTask snoozeTask, boolean suspended) {
		snoozeTask.suspended = suspended;
		return suspended;
	}

}
