package trader.tab;

import javax.swing.TransferHandler;

public class TabTransferHandler extends TransferHandler {
	/** The flavor of the tabs it moves. */
	@SuppressWarnings("unchecked")
	public <R> R getFlavor() {
		return (R) CustomRootPaneUI.FLAVOR;
	}
}
