package trader.tab;

public class TabClassMatchKey extends TabKey {

	public TabClassMatchKey() {
	}

	public TabClassMatchKey(TabFrameFactory p0, Class p1) {
	}
}
