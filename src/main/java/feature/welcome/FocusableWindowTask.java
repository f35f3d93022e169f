package feature.welcome;

import java.util.Collection;

public class FocusableWindowTask implements Runnable {

	public FocusableWindowTask() {
	}

	public FocusableWindowTask(WindowZOrderManager p0, Collection p1) {
	}

	public void run() {
	}
}
