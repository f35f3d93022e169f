package feature.selector;

import java.util.Map;

public class Selector {

	public void destroy() {
	}

	public void reset() {
	}

	public void select(SelectorConstants key) {
	}

	public void show(String p0, int p1, boolean p2, Map p3) {
	}
}
