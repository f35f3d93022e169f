/*
 * Copies 1-, 5- and 30-minute figures at construction into four three-element string arrays. CPU
 * and GC-call figures come from the monitor's load metrics; AWT milliseconds and timeouts come
 * from its sampler. toString prints each array as one labelled a/b/c line. The values are stored
 * as formatted strings, so the summary never changes after it is built.
 */
package jutils.health;

import obtator.jutils.DebugFlags;

public class StatsSummary {
	private final String[] cpuLines;
	private final String[] gcLines;
	private final String[] awtLines;
	private final String[] timeoutLines;

	public StatsSummary(DeadlockMonitor owner) {
		cpuLines = new String[3];
		gcLines = new String[3];
		awtLines = new String[3];
		timeoutLines = new String[3];
		cpuLines[0] = (owner.loadMetrics().format1Min(
				LoadMetricKeys.CPU));

		cpuLines[1] = (owner.loadMetrics().format5Min(
				LoadMetricKeys.CPU));

		cpuLines[2] = (owner.loadMetrics().format30Min(
				LoadMetricKeys.CPU));

		gcLines[0] = (owner.loadMetrics().format1Min(
				LoadMetricKeys.GC_CALLS));

		gcLines[1] = (owner.loadMetrics().format5Min(
				LoadMetricKeys.GC_CALLS));

		gcLines[2] = (owner.loadMetrics().format30Min(
				LoadMetricKeys.GC_CALLS));

		awtLines[0] = owner.sampler().awtMs1Min();
		awtLines[1] = owner.sampler().awtMs5Min();
		awtLines[2] = owner.sampler().awtMs30Min();

		timeoutLines[0] = owner.sampler().timeouts1Min();
		timeoutLines[1] = owner.sampler().timeouts5Min();
		timeoutLines[2] = owner.sampler().timeouts30Min();

		// Each summary built while the flag is set raises betaMode by one, switching the monitor,
		// sample lists, event queue and window snapshots to their beta-mode branches for all later
		// calls.
		if (DebugFlags.enabled) {
			DeadlockMonitor.betaMode += 1;
		}
	}

	@Override
	public String toString() {
		// Each label after the first starts a new line and there is no trailing newline;
		// HealthReport adds it.
		StringBuilder answer = new StringBuilder();

		answer.append("CPU% 1/5/30 min: ");
		appendLines(answer, cpuLines);
		answer.append("\nGC calls 1/5/30 min: ");
		appendLines(answer, gcLines);
		answer.append("\nAWT ms: 1/5/30 min: ");
		appendLines(answer, awtLines);
		answer.append("\nAWT times timed out: 1/5/30 min: ");
		appendLines(answer, timeoutLines);

		return answer.toString();
	}

	/**
	 * Index 0, 1 and 2 hold the 1-, 5- and 30-minute values; arrays must have at least three
	 * entries.
	 */
	private void appendLines(StringBuilder answer, String[] lines) {
		answer.append(lines[0]);

		answer.append("/");
		answer.append(lines[1]);

		answer.append("/");
		answer.append(lines[2]);
	}
}
