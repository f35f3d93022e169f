package veldaren.plaf;

import obtator.jclient.NewsItem;

public class WindowDesktopSupport {

	private static final WindowDesktopSupport INSTANCE = new WindowDesktopSupport();

	public static WindowDesktopSupport getInstance() {
		return INSTANCE;
	}

	public boolean isManaged(NewsItem p0) {
		return false;
	}
}
