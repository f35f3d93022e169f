package veldaren;

import feature.ui.TipMouseListener;
import javax.swing.JComponent;
import javax.swing.JToolTip;

public class ToolTipBase extends JComponent {

	public ToolTipBase() {
	}

	public ToolTipBase(int p0) {
	}

	public void addMouseListener(TipMouseListener p0) {
		super.addMouseListener(p0);
	}

	public void addMouseMotionListener(TipMouseListener p0) {
		super.addMouseMotionListener(p0);
	}
}
