package jclient.page;

public class PageLayout {

	public static boolean isDocked() {
		return false;
	}

	public static boolean isFloating() {
		return false;
	}
}
