package feature.group;

import javax.swing.JFrame;

public class GroupFrame extends JFrame {
	public <R> R getWindowGroup() {
		return null;
	}
}
