package trader.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import javax.swing.JComponent;

/** Copies the lead's widths to the follower each time the lead is resized. */
public class SizeSyncListener extends ComponentAdapter {

	private JComponent lead;
	private JComponent follower;

	public SizeSyncListener() {
	}

	public SizeSyncListener(JComponent p0, JComponent p1) {
		lead = p0;
		follower = p1;
	}

	public void componentResized(ComponentEvent p0) {
		Colors.copySize(lead, follower);
	}
}
