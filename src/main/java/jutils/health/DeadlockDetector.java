/*
 * Runs as a timer task that asks the JVM's thread MX bean for threads deadlocked on object
 * monitors and logs each newly seen pair: a blocked thread and the thread owning the lock it waits
 * for, both with full stack traces. Pairs already logged are kept in a set so later runs skip
 * them. That set is cleared when no deadlock is found and more than RESET_MS has passed since the
 * last clear.
 */
package jutils.health;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.util.HashSet;
import java.util.TimerTask;

import jutils.Logger;

public class DeadlockDetector extends TimerTask {
	/**
	 * 600000 ms is ten minutes.
	 */
	private static final int RESET_MS = 600000;
	/**
	 * Holds DeadlockPair keys, so the duplicate check depends on DeadlockPair's equality and
	 * hashing.
	 */
	private final HashSet reported;
	/**
	 * Starts at 0, so the first deadlock-free run after start always clears the set.
	 */
	private long lastReset;

	public DeadlockDetector() {
		reported = new HashSet();
	}

	@Override
	public void run() {
		try {
			long[] threadIds = ManagementFactory.getThreadMXBean()
					.findMonitorDeadlockedThreads();
			// while no deadlock is present, forget what was reported at most once per RESET_MS
			if (((threadIds == null) || (threadIds.length == 0))
					&& (System.currentTimeMillis() - lastReset > RESET_MS)) {
				reported.clear();
				lastReset = System.currentTimeMillis();
				return;
			}

			// Deadlock-free but still inside the reset window: nothing to do.
			if ((threadIds == null) || (threadIds.length == 0))
				return;
			for (int i = 0; i < threadIds.length; i++) {
				ThreadInfo t1 = ManagementFactory.getThreadMXBean()
						.getThreadInfo(threadIds[i], Integer.MAX_VALUE);
				// Looks up the thread holding the lock that t1 waits for; Integer.MAX_VALUE asks
				// for the full stack depth.
				ThreadInfo t2 = ManagementFactory.getThreadMXBean()
						.getThreadInfo(t1.getLockOwnerId(),
								Integer.MAX_VALUE);

				DeadlockPair cycle = new DeadlockPair(t1, t2);
				boolean reportedBefore = reported.contains(cycle);
				if (reportedBefore)
					continue;
				reported.add(cycle);

				Logger.log("Deadlocked Thread[ " + t1.getThreadId() + "]:"
						+ t1.getThreadName());
				Logger.log(" - waiting to lock");
				StackTraceElement[] stack = t1.getStackTrace();
				for (int row = 0; row < stack.length; row++) {
					Logger.log("\t" + stack[row].toString());
				}
				Logger.log("Deadlocked Thread[ " + t2.getThreadId() + "]:"
						+ t2.getThreadName());
				Logger.log(" - locked");
				stack = t2.getStackTrace();
				for (int row = 0; row < stack.length; row++)
					Logger.log("\t" + stack[row].toString());
			}
		} catch (Throwable e) {
			Logger.logException(e);
		}
	}
}
