package feature.search.recorder;

/** Knows the thread that prefetches data in the background, so callers can warn when on it. */
public class PrefetchMonitor {

	private static final PrefetchMonitor INSTANCE = new PrefetchMonitor();

	private volatile Thread prefetchThread;

	public static PrefetchMonitor getInstance() {
		return INSTANCE;
	}

	public void setPrefetchThread(Thread thread) {
		prefetchThread = thread;
	}

	public boolean isPrefetchThread() {
		return prefetchThread != null && prefetchThread == Thread.currentThread();
	}
}
