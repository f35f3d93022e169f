package jutils.health;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import jutils.Logger;

/**
 * Timer task that samples the process CPU load and garbage collection, kept for 30 minutes.
 */
public class LoadMetricKeys extends TimerTask {

    public static final String CPU = "CPU";
    public static final String GC_TIME = "GC time";
    public static final String GC_CALLS = "GC calls";

    private final Map samples = new HashMap();
    private long lastGcTime = -1;
    private long lastGcCalls = -1;
    private volatile boolean tracking;

    public LoadMetricKeys() {
        reset(true);
    }

    public static long totalMemory() {
        return Runtime.getRuntime().totalMemory();
    }

    public static long usedMemory() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    public synchronized void reset(boolean all) {
        samples.put(CPU, new TimedSampleList(TimedSampleList.THIRTY_MINUTES_MS));
        samples.put(GC_TIME, new TimedSampleList(TimedSampleList.THIRTY_MINUTES_MS));
        samples.put(GC_CALLS, new TimedSampleList(TimedSampleList.THIRTY_MINUTES_MS));
        if (all) {
            lastGcTime = -1;
            lastGcCalls = -1;
        }
    }

    public void setTracking(boolean enable) {
        tracking = enable;
    }

    private synchronized TimedSampleList list(String key) {
        return (TimedSampleList) samples.get(key);
    }

    public void run() {
        double cpu = HealthMonitor.getInstance().getStatistics().getValue(HealthMetric.LOAD);
        long gcTime = 0;
        long gcCalls = 0;
        for (GarbageCollectorMXBean gc : ManagementFactory.getGarbageCollectorMXBeans()) {
            gcTime += Math.max(0, gc.getCollectionTime());
            gcCalls += Math.max(0, gc.getCollectionCount());
        }
        synchronized (this) {
            list(CPU).addSample(new Sample(cpu));
            if (lastGcTime >= 0) {
                list(GC_TIME).addSample(new Sample(gcTime - lastGcTime));
                list(GC_CALLS).addSample(new Sample(gcCalls - lastGcCalls));
            }
            lastGcTime = gcTime;
            lastGcCalls = gcCalls;
        }
        if (tracking) {
            Logger.log("Load: cpu=" + Logger.formatNumber(cpu) + "% gcTime=" + latest(GC_TIME) + " gcCalls=" + latest(GC_CALLS));
        }
    }

    /** The newest sample; NaN before the first. */
    public double latest(String key) {
        return list(key).average(0L);
    }

    public String format1Min(String key) { return list(key).formatAverage(TimedSampleList.ONE_MINUTE_MS); }
    public String format5Min(String key) { return list(key).formatAverage(TimedSampleList.FIVE_MINUTES_MS); }
    public String format30Min(String key) { return list(key).formatAverage(TimedSampleList.THIRTY_MINUTES_MS); }
}
