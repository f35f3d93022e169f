package trader.tab;

import java.awt.datatransfer.DataFlavor;

public class CustomRootPaneUI {
	public static final DataFlavor FLAVOR = new DataFlavor(CustomRootPaneUI.class, "tab");

	public <R> R getHumanPresentableName() {
		return null;
	}
}
