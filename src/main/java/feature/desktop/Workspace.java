package feature.desktop;

public class Workspace {

	public FrameLayer getFrameLayer() {
		return null;
	}

	public DesktopHost getHost() {
		return null;
	}

	public SummaryDialog getPane() {
		return null;
	}

	public boolean isActive() {
		return false;
	}

	public boolean isPaneEnabled() {
		return false;
	}

	public boolean isPaneReady() {
		return false;
	}

	public void showDockHint() {
	}

	public void snap(FrameOwner p0, int p1) {
	}
}
