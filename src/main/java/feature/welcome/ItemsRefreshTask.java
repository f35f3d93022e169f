package feature.welcome;

import java.util.HashSet;

public class ItemsRefreshTask implements Runnable {

	public ItemsRefreshTask() {
	}

	public ItemsRefreshTask(WindowZOrderManager p0, StartupWindowListener p1, int p2, HashSet p3) {
	}

	public void run() {
	}
}
