package jutils;

/**
 * Measures the time since it was started, for a log line.
 */
public class Stopwatch {
    private final String name;
    private final long startNanos = System.nanoTime();

    private Stopwatch(String name) {
        this.name = name;
    }

    public static Stopwatch start(String name) {
        return new Stopwatch(name);
    }

    /** Milliseconds since the start. */
    public long elapsed() {
        return (System.nanoTime() - startNanos) / 1000000L;
    }

    public String toString() {
        return name + ": " + elapsed() + " ms";
    }
}
