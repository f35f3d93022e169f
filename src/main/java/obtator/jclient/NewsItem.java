package obtator.jclient;

import jclient.NonPostponableWindow;

public interface NewsItem extends NonPostponableWindow {

	String getConfigName();

	String getConfigType();

	Object getFocusableWindowState();

	Object getPendingShow();

	boolean isAlwaysOnTop();

	boolean isExcludedFromZOrder();

	boolean isTemporary();

	boolean isVisible();

	void setAlwaysOnTop(boolean p0);

	void setFocusableWindowState(boolean p0);

	void setVisible(boolean p0);

	void toFront();
}
