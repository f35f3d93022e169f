package veldaren.plaf;

import java.util.Set;
import obtator.jclient.NewsItem;

public class ZOrderLog {

	private static final ZOrderLog INSTANCE = new ZOrderLog();

	public static ZOrderLog getInstance() {
		return INSTANCE;
	}

	public void log(boolean p0, Object[] p1) {
	}

	public void logOrder(Set p0) {
	}

	public void logWindow(NewsItem p0, boolean p1, Object[] p2) {
	}
}
