package jutils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Samples thread stacks every 50 ms between start() and stop(), and counts how often each top
 * frame was seen; toString() lists the counts, most frequent first. With eventThreadOnly only the
 * event thread is sampled.
 */
class TimedSampleList {
    private final boolean eventThreadOnly;
    private final Map counts = new TreeMap();
    private volatile boolean running;
    private Thread sampler;

    TimedSampleList(boolean eventThreadOnly) {
        this.eventThreadOnly = eventThreadOnly;
    }

    void start() {
        running = true;
        sampler = new NamedThread(this::sample, "StackSampler");
        sampler.start();
    }

    void stop() {
        running = false;
        try {
            sampler.join(1000);
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void sample() {
        while (running) {
            for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                Thread t = e.getKey();
                if (t == Thread.currentThread() || e.getValue().length == 0
                        || (eventThreadOnly && !t.getName().startsWith("AWT-EventQueue"))) {
                    continue;
                }
                String key = t.getName() + " at " + e.getValue()[0];
                synchronized (counts) {
                    Integer n = (Integer) counts.get(key);
                    counts.put(key, Integer.valueOf(n == null ? 1 : n.intValue() + 1));
                }
            }
            Logger.sleep(50);
        }
    }

    public String toString() {
        java.util.List entries;
        synchronized (counts) {
            entries = new java.util.ArrayList(counts.entrySet());
        }
        entries.sort((a, b) -> ((Integer) ((Map.Entry) b).getValue()).compareTo((Integer) ((Map.Entry) a).getValue()));
        StringBuilder sb = new StringBuilder();
        for (Object o : entries) {
            Map.Entry e = (Map.Entry) o;
            sb.append(e.getValue()).append('\t').append(e.getKey()).append(System.lineSeparator());
        }
        return sb.toString();
    }
}
