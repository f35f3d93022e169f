package feature.desktop;

public class DeiconifyTask implements Runnable {

	public DeiconifyTask() {
	}

	public DeiconifyTask(FrameWindowListener p0) {
	}

	public void run() {
	}
}
