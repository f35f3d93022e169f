package feature.search.recorder;

public class PrefetchMonitor {

	public static Object getInstance() {
		return null;
	}
}
