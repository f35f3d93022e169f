package feature.group;

public class DispatchTask implements Runnable {

	public DispatchTask() {
	}

	public DispatchTask(ObserverRegistry p0) {
	}

	public void run() {
	}
}
