package trader.common;

import java.awt.event.ComponentAdapter;
import javax.swing.Box;
import javax.swing.JComponent;

public class WidthFillerListener extends ComponentAdapter {

	public WidthFillerListener() {
	}

	public WidthFillerListener(Box.Filler p0, JComponent p1, int p2) {
	}
}
