package trader.tab;

public class AnchorWindowRestorer {

	public AnchorWindowRestorer() {
	}

	public AnchorWindowRestorer(TabFrameFactory p0) {
	}
}
