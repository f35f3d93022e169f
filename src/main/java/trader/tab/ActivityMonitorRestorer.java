package trader.tab;

public class ActivityMonitorRestorer {

	public ActivityMonitorRestorer() {
	}

	public ActivityMonitorRestorer(TabFrameFactory p0) {
	}
}
