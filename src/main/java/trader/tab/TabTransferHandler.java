package trader.tab;

import javax.swing.TransferHandler;

public class TabTransferHandler extends TransferHandler {
	public <R> R getFlavor() {
		return null;
	}
}
