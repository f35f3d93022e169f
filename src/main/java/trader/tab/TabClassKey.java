package trader.tab;

public class TabClassKey extends TabKey {

	public TabClassKey() {
	}

	public TabClassKey(TabFrameFactory p0, Class p1) {
	}
}
