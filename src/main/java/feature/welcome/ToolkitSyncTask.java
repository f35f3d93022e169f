package feature.welcome;

import obtator.jclient.NewsItem;

public class ToolkitSyncTask implements Runnable {

	public ToolkitSyncTask() {
	}

	public ToolkitSyncTask(WindowZOrderManager p0, NewsItem p1) {
	}

	public void run() {
	}
}
