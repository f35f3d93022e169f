package feature.welcome;

import obtator.jclient.NewsItem;

/**
 * Runs after the events of a newly opened window: focus changes raise the windows again.
 */
public class ToolkitSyncTask implements Runnable {

	final WindowZOrderManager owner;

	public ToolkitSyncTask() {
		this(null, null);
	}

	public ToolkitSyncTask(WindowZOrderManager p0, NewsItem p1) {
		this.owner = p0;
	}

	public void run() {
		if (owner != null) {
			owner.setRestoring(false);
		}
	}
}
