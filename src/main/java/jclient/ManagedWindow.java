package jclient;

import belvalio.WindowConfiguration;
import feature.group.GroupWindowListener;
import feature.group.WindowCloseListener;
import java.awt.Color;
import trader.common.ActionContext;
import trader.common.ContextLevel;
import trader.common.GroupLink;

public class ManagedWindow {

	public ManagedWindow() {
	}

	public ManagedWindow(TraderFrame p0, String p1, String p2, ActionContext p3, ContextLevel p4, boolean p5) {
	}

	public void addGroupLink(GroupLink p0) {
	}

	public void addWindowListener(GroupWindowListener p0) {
	}

	public void addWindowListener(WindowCloseListener p0) {
	}

	public void dispose() {
	}

	public WindowConfiguration getConfiguration() {
		return null;
	}

	public ManagedWindow getStatusBar() {
		return null;
	}

	public boolean hidesGroupLink() {
		return false;
	}

	public boolean onTop() {
		return false;
	}

	protected void refreshState() {
	}

	public void removeWindowListener(GroupWindowListener p0) {
	}

	public void setStatus(String p0, Color p1) {
	}

	public void showWindow(boolean p0) {
	}
}
