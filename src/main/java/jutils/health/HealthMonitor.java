package jutils.health;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;

/**
 * Watches the process: its CPU load, and whether the program is shutting down.
 */
public class HealthMonitor {

    public static int generation;

    private static final HealthMonitor INSTANCE = new HealthMonitor();
    private static volatile boolean stopping;

    private final Statistics statistics = new Statistics();

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> stopping = true, "HealthMonitor-stop"));
    }

    public static HealthMonitor getInstance() {
        return INSTANCE;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    /** True while the process load is at most 45%. */
    public static boolean isHealthy() {
        return INSTANCE.statistics.getValue(HealthMetric.LOAD) <= 45.0;
    }

    public static boolean isStopping() {
        return stopping;
    }

    /** Current values of the metrics. */
    public static class Statistics {

        /** LOAD is the process CPU load in percent. */
        public double getValue(HealthMetric metric) {
            OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
            if (os instanceof com.sun.management.OperatingSystemMXBean) {
                double load = ((com.sun.management.OperatingSystemMXBean) os).getProcessCpuLoad();
                return load < 0 ? 0.0 : load * 100.0;
            }
            return 0.0;
        }
    }
}
