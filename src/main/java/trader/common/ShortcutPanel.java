package trader.common;

import javax.swing.JButton;
import jclient.ManagedFrame;

public class ShortcutPanel {
	public ShortcutPanel() {
	}

	public ShortcutPanel(ManagedFrame a0, ShortcutMode a1) {
	}

	public <R> R install() {
		return null;
	}

	public <R> R addButton(JButton a0) {
		return null;
	}
}
