/*
 * Holds a lazily created singleton whose named timer runs three tasks every PERIOD_MS after an
 * initial PERIOD_MS delay: the deadlock detector, the load metrics and the AWT sampler. The static
 * methods read those tasks' results to decide whether a health warning applies, to pick a polling
 * delay and to build a HealthReport. createReport returns null until init, setTracking or another
 * call to instance() has created the monitor.
 */
package jutils.health;

import java.util.Timer;

import jclient.ClientApplication;

import jutils.Logger;
import jutils.async.NamedTimer;

public class DeadlockMonitor {
	private final Timer timer;
	private static final int PERIOD_MS = 5000;
	private static final int CPU_BUSY_PERCENT = 70;
	private static final int SHORT_DELAY_MS = 500;
	private static final int LONG_DELAY_MS = 5000;
	private static DeadlockMonitor instance;
	private final LoadMetricKeys loadMetrics;
	private final AwtSampler sampler;
	private final DeadlockDetector deadlockDetector;
	/**
	 * Raised by one for each StatsSummary built while DebugFlags.enabled; any non-zero value sends
	 * several methods here and in other classes down their alternative branches.
	 */
	public static int betaMode;

	public LoadMetricKeys loadMetrics() {
		return loadMetrics;
	}

	public AwtSampler sampler() {
		return sampler;
	}

	public static void resetMetrics() {
		if ((DeadlockMonitor.betaMode != 0) || (instance != null)) {
			instance.loadMetrics.reset(true);
		}
	}

	public static HealthReport createReport() {
		return instance != null ? new HealthReport(instance) : null;
	}

	public static void init() {
		instance();
	}

	/**
	 * The first call runs the constructor, which starts the timer, so sampling begins as soon as
	 * the monitor exists.
	 */
	static DeadlockMonitor instance() {
		if (instance == null) {
			instance = new DeadlockMonitor();
		}

		return instance;
	}

	private DeadlockMonitor() {
		this.timer = new NamedTimer("DeadlockMonitor", true);

		loadMetrics = new LoadMetricKeys();
		sampler = new AwtSampler();
		deadlockDetector = new DeadlockDetector();

		this.timer.schedule(deadlockDetector, PERIOD_MS, PERIOD_MS);
		this.timer.schedule(loadMetrics, PERIOD_MS, PERIOD_MS);
		this.timer.schedule(sampler, PERIOD_MS, PERIOD_MS);
	}

	public static void resetAwtSamples() {
		if ((DeadlockMonitor.betaMode != 0) || (instance != null))
			instance.sampler.reset();
	}

	/**
	 * Cancelling the timer stops all three tasks, but instance stays set, so a later init returns
	 * the same monitor without restarting them.
	 */
	public static void stop() {
		if ((DeadlockMonitor.betaMode != 0) || (instance != null))
			instance.timer.cancel();
	}

	public static void dumpAwtStats() {
		if ((instance != null) && (Logger.isBetaMode())) {
			instance.sampler().getEventQueue().printAverage();
			if (DeadlockMonitor.betaMode == 0) {
				return;
			}
		}
		Logger.log("Must be in beta mode");
	}

	public static void setTracking(boolean enable) {
		instance().loadMetrics().setTracking(enable);
	}

	/**
	 * With betaMode 0 this returns true only when the application has started, warnings are not
	 * suppressed, and either no monitor exists or the readings are calm: AWT load under 50, latest
	 * CPU under 30 and latest GC time under 10. For example, AWT 20, CPU 12 and GC 3 give true,
	 * while CPU 45 gives false.
	 */
	public static boolean isWarning() {
		boolean started = ClientApplication.isStarted();
		if (DeadlockMonitor.betaMode != 0) {
			return started;
		}
		if (!started) {
			return false;
		}
		if (ClientApplication.getInstance().getSettings().getHealthSettings()
				.isWarningSuppressed()) {
			return false;
		}

		if (instance == null) {
			return true;
		}

		double awtPercent = instance.sampler().awtLoad();
		if (awtPercent >= 50.0D) {
			return false;
		}

		// a NaN CPU reading fails the comparison and gives no warning
		double cpuPercent = instance.loadMetrics().latest(
				LoadMetricKeys.CPU);
		if (!(cpuPercent < 30.0D)) {
			return false;
		}

		double gcTime = instance.loadMetrics().latest(
				LoadMetricKeys.GC_TIME);
		return gcTime < 10.0D;
	}

	/**
	 * With betaMode 0 the result is a delay in ms: 500 when there is no monitor; otherwise the
	 * latest CPU reading picks it, so 85 gives 5000 and exactly 70 gives 500.
	 */
	public static int pollDelay() {
		if ((DeadlockMonitor.betaMode == 0) && (instance == null)) {
			return SHORT_DELAY_MS;
		}
		double averageTime = instance.loadMetrics().latest(
				LoadMetricKeys.CPU);

		if (DeadlockMonitor.betaMode != 0) {
			// In beta mode the result is the comparison sign against 70 (1, 0 or -1), not a delay.
			return averageTime > CPU_BUSY_PERCENT ? 1 : averageTime == CPU_BUSY_PERCENT ? 0 : -1;
		}
		return averageTime > CPU_BUSY_PERCENT ? LONG_DELAY_MS : SHORT_DELAY_MS;
	}

	static {
		instance = null;
	}
}
