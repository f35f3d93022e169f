package trader.common;

import belvalio.WindowGroup;
import java.awt.Container;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import trader.common.tag.ColumnTag;

public class ButtonGroupPanel {

	public ButtonGroupPanel() {
	}

	public ButtonGroupPanel(Container p0, WindowGroup p1, ColumnTag p2, boolean p3) {
	}

	public AbstractButton createButton(WindowGroup p0) {
		return null;
	}

	public JComponent getContainer() {
		return null;
	}

	protected void populate() {
	}
}
