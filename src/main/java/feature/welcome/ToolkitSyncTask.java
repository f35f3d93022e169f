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

	public ToolkitSyncTask(WindowZOrderManager owner, NewsItem item) {
		this.owner = owner;
	}

	public void run() {
		if (owner != null) {
			owner.setRestoring(false);
		}
	}
}
