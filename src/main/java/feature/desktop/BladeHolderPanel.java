package feature.desktop;

import java.awt.BorderLayout;
import javax.swing.JComponent;
import veldaren.plaf.BladePanel;

public class BladeHolderPanel extends JComponent {

	public BladeHolderPanel() {
	}

	public BladeHolderPanel(BorderLayout p0) {
	}

	public void add(BladePanel p0, String p1) {
	}
}
