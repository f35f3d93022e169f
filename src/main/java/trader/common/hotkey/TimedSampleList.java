package trader.common.hotkey;

import jtable.basic.GridTable;

public class TimedSampleList {
	public TimedSampleList() {
	}

	public TimedSampleList(GridTable a0) {
	}

	public <R> R a(GridTable a0) {
		return null;
	}
}
