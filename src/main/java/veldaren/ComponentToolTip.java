package veldaren;

import feature.ui.TipRenderer;
import feature.ui.TipWindow;
import javax.swing.JComponent;

public class ComponentToolTip extends TipWindow {

	public ComponentToolTip() {
	}

	public ComponentToolTip(ToolTipComponent p0, ToolTipComponent p1, TipRenderer p2, JComponent[] p3) {
	}
}
