package trader.tab;

import java.awt.Component;
import jclient.GridCellPanel;

public class HideColumnsTransition extends GridCellPanel {

	public HideColumnsTransition() {
	}

	public HideColumnsTransition(Object p0, Component p1) {
	}

	public void destroy() {
	}
}
