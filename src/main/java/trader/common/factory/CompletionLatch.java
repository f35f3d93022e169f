package trader.common.factory;

import java.util.Iterator;

public class CompletionLatch implements Iterator {

	public CompletionLatch() {
	}

	public CompletionLatch(ApplicationFactory p0, Object p1) {
	}

	public boolean hasNext() {
		return false;
	}

	public Object next() {
		return null;
	}
}
