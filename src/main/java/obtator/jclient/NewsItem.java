package obtator.jclient;

import jclient.NonPostponableWindow;

public interface NewsItem extends NonPostponableWindow {

	default String getConfigName() {
		return null;
	}

	default String getConfigType() {
		return null;
	}

	boolean getFocusableWindowState();

	default Object getPendingShow() {
		return null;
	}

	boolean isAlwaysOnTop();

	default boolean isExcludedFromZOrder() {
		return false;
	}

	default boolean isTemporary() {
		return false;
	}

	boolean isVisible();

	void setAlwaysOnTop(boolean p0);

	void setFocusableWindowState(boolean p0);

	void setVisible(boolean p0);

	void toFront();
}
