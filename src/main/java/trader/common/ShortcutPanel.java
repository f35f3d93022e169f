package trader.common;

import java.awt.FlowLayout;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import jclient.ManagedFrame;

/** The frame's action buttons, shown at the right end of its menu bar. */
public class ShortcutPanel {
	private final ManagedFrame frame;
	private final JPanel bar = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));

	public ShortcutPanel() {
		this(null, ShortcutMode.DEFAULT);
	}

	public ShortcutPanel(ManagedFrame a0, ShortcutMode a1) {
		frame = a0;
		bar.setOpaque(false);
	}

	public <R> R install() {
		JMenuBar menuBar = frame == null ? null : frame.getJMenuBar();
		if (menuBar != null && bar.getParent() != menuBar) {
			menuBar.add(Box.createHorizontalGlue());
			menuBar.add(bar);
			menuBar.revalidate();
		}
		return null;
	}

	public <R> R addButton(JButton a0) {
		bar.add(a0);
		bar.revalidate();
		return null;
	}
}
