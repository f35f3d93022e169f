package trader.tab;

public class TabTransferHandler {
	public <R> R getFlavor() {
		return null;
	}
}
