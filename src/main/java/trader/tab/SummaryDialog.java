package trader.tab;

public class SummaryDialog {

	public SummaryDialog() {
	}

	public SummaryDialog(TabFrameFactory p0) {
	}
}
