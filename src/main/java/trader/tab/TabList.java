package trader.tab;

public class TabList {

	public Tab get(int p0) {
		return null;
	}

	public int size() {
		return 0;
	}
}
