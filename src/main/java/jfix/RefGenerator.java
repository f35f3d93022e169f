package jfix;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Order references (tag 11): unique within the session, increasing.
 */
public class RefGenerator {
	private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis() % 1000000L * 1000L);

	public static String next() {
		return Long.toString(NEXT.incrementAndGet());
	}
}
