package veldaren;

import feature.ui.TipMouseListener;
import javax.swing.JToolTip;

public class ToolTipBase {

	public ToolTipBase() {
	}

	public ToolTipBase(int p0) {
	}

	public void addMouseListener(TipMouseListener p0) {
	}

	public void addMouseMotionListener(TipMouseListener p0) {
	}

	public JToolTip createToolTip() {
		return null;
	}

	public void setToolTipText(String p0) {
	}
}
