package trader.common;

import java.awt.Dimension;
import javax.swing.JComponent;

/** An empty component of the size it is made with. */
public class SpacerComponent extends JComponent {

	public SpacerComponent() {
	}

	public SpacerComponent(double p0, double p1) {
		setPreferredSize(new Dimension((int) p0, (int) p1));
	}
}
