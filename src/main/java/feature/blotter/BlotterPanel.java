package feature.blotter;

import java.awt.Window;
import trader.tab.TabFrame;
import trader.tab.TraderTab;

public class BlotterPanel implements TraderTab {

	private BlotterContent content;

	public BlotterPanel() {
	}

	public BlotterPanel(BlotterContent p0) {
		content = p0;
	}

	/** True when this blotter shows the title and destination. */
	public boolean matches(String title, feature.destination.DestinationType destination) {
		return content != null && content.matches(title, destination);
	}

	public BlotterPanel getConfirmations() {
		return this;
	}

	public BlotterPanel getController() {
		return this;
	}

	/** The frame that holds this tab. */
	public TabFrame getFrame() {
		return TabFrame.holding(this);
	}

	public Window getWindow() {
		return getFrame();
	}

	public boolean isToolTab() {
		return false;
	}

	/** Brings the blotter forward: its tab selected in its frame, the frame shown. */
	public void show() {
		TabFrame frame = getFrame();
		if (frame != null) {
			frame.selectTab(this);
			frame.setVisible(true);
		}
	}
}
