package veldaren.plaf;

import java.util.Set;
import obtator.jclient.NewsItem;
import jutils.Logger;

public class ZOrderLog {

	private static final ZOrderLog INSTANCE = new ZOrderLog();

	public static ZOrderLog getInstance() {
		return INSTANCE;
	}

	/** A line of the stacking order log; a debug line shows only with debug logging. */
	public void log(boolean p0, Object[] p1) {
		StringBuilder text = new StringBuilder("Z-order: ");
		for (int i = 0; i < p1.length; i++) {
			text.append(p1[i]);
		}
		if (p0) {
			Logger.debug(text.toString());
		} else {
			Logger.info(text.toString());
		}
	}

	public void logOrder(Set p0) {
		log(false, new Object[]{"front windows ", p0});
	}

	public void logWindow(NewsItem p0, boolean p1, Object[] p2) {
		Object[] parts = new Object[p2.length + 1];
		parts[0] = (p0 == null ? "-" : p0.getClass().getSimpleName() + " " + p0.getConfigType() + "/" + p0.getConfigName()) + ": ";
		System.arraycopy(p2, 0, parts, 1, p2.length);
		log(true, parts);
	}
}
