package obtator.jclient;

import jclient.NonPostponableWindow;

public class NewsItem extends NonPostponableWindow {

	public String getConfigName() {
		return null;
	}

	public String getConfigType() {
		return null;
	}

	public Object getFocusableWindowState() {
		return null;
	}

	public Object getPendingShow() {
		return null;
	}

	public boolean isAlwaysOnTop() {
		return false;
	}

	public boolean isExcludedFromZOrder() {
		return false;
	}

	public boolean isTemporary() {
		return false;
	}

	public boolean isVisible() {
		return false;
	}

	public void setAlwaysOnTop(boolean p0) {
	}

	public void setFocusableWindowState(boolean p0) {
	}

	public void setVisible(boolean p0) {
	}

	public void toFront() {
	}
}
