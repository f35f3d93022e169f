package feature.desktop;

/** Starts tracking for the frame again once its window is deiconified. */
public class DeiconifyTask implements Runnable {

	private FrameWindowListener owner;

	public DeiconifyTask() {
	}

	public DeiconifyTask(FrameWindowListener owner) {
		this.owner = owner;
	}

	public void run() {
		FrameOwner.updateTracking(owner.frame, true);
	}
}
