package veldaren.plaf;

import java.util.Set;
import obtator.jclient.NewsItem;

public class ZOrderLog {

	public static ZOrderLog getInstance() {
		return null;
	}

	public void log(boolean p0, Object[] p1) {
	}

	public void logOrder(Set p0) {
	}

	public void logWindow(NewsItem p0, boolean p1, Object[] p2) {
	}
}
