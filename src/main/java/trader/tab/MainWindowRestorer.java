package trader.tab;

public class MainWindowRestorer {

	public MainWindowRestorer() {
	}

	public MainWindowRestorer(TabFrameFactory p0) {
	}
}
