package trader.common;

import java.awt.event.ComponentAdapter;
import javax.swing.Box;
import javax.swing.JComponent;

public class HeightFillerListener extends ComponentAdapter {

	public HeightFillerListener() {
	}

	public HeightFillerListener(Box.Filler p0, JComponent p1, int p2) {
	}
}
