package feature.search.recorder;

public class PrefetchMonitor {

	public static PrefetchMonitor getInstance() {
		return null;
	}

	public boolean isPrefetchThread() {
		return false;
	}
}
