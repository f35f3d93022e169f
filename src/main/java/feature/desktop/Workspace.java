package feature.desktop;

import obtator.jutils.WindowManager;

public class Workspace {

	public void applyConfiguration(Object p0) {
	}

	public Object getConfiguration(String p0) {
		return null;
	}

	public FrameLayer getFrameLayer() {
		return null;
	}

	public DesktopHost getHost() {
		return null;
	}

	public Workspace getNewsManager() {
		return this;
	}

	public Workspace getPages() {
		return this;
	}

	public SummaryDialog getPane() {
		return null;
	}

	public WindowManager getWindowManager() {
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

	/** The callback that runs an action of the workspace; typed by the caller. */
	public <T> T createAction(Object action) {
		return null;
	}
}
