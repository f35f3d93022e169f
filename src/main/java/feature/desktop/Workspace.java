package feature.desktop;

import obtator.jutils.WindowManager;
import trader.action.ActionCallback;
import trader.common.factory.AgreementAction;
import trader.common.factory.CheckAction;

public class Workspace {

	public void applyConfiguration(Object p0) {
	}

	public ActionCallback createAction(AgreementAction p0) {
		return null;
	}

	public ActionCallback createAction(CheckAction p0) {
		return null;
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
}
