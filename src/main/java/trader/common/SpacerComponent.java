package trader.common;

import javax.swing.JComponent;

public class SpacerComponent extends JComponent {

	public SpacerComponent() {
	}

	public SpacerComponent(double p0, double p1) {
	}
}
