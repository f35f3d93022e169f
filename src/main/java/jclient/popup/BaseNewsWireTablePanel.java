package jclient.popup;

import feature.configure.data_holders.layout.LayoutDataHolder;
import feature.configure.data_holders.layout.LayoutPanelSpec;
import javax.swing.JComponent;
import jcolumn.Column;

public class BaseNewsWireTablePanel {

	public static Object accessColumnId(BaseNewsWireTablePanel p0) {
		return null;
	}

	public static BaseNewsWireTablePanel accessPanelProvider(BaseNewsWireTablePanel p0) {
		return null;
	}

	public static BaseNewsWireTablePanel accessTable(BaseNewsWireTablePanel p0) {
		return null;
	}

	public static void accessToggle(BaseNewsWireTablePanel p0) {
	}

	public BaseNewsWireTablePanel columnLayout() {
		return this;
	}

	public Column findColumn(Object p0) {
		return null;
	}

	public LayoutPanelSpec getAppropriatePanel(LayoutDataHolder p0) {
		return null;
	}

	public JComponent getComponent() {
		return null;
	}
}
