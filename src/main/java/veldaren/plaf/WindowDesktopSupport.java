package veldaren.plaf;

import obtator.jclient.NewsItem;

public class WindowDesktopSupport {

	public static WindowDesktopSupport getInstance() {
		return null;
	}

	public boolean isManaged(NewsItem p0) {
		return false;
	}
}
