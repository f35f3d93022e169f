package feature.group;

import javax.swing.JFrame;

import belvalio.WindowGroup;

public class GroupFrame extends JFrame {
	/** The link group the frame is in. */
	@SuppressWarnings("unchecked")
	public <R> R getWindowGroup() {
		return (R) WindowGroup.forOwner(this);
	}
}
