/*
 * Resizes the sidecar window to fit the listener's component after its content changes.
 */
package scanner.sidecar.vehicle;

import javax.swing.SwingUtilities;

import veldaren.sidecar.SidecarWindow;
import veldaren.zippy.ZippyPanel;
import trader.common.Colors;

class PackWindowTask implements Runnable {

	PackWindowTask(ResultListener listener) {
		this.source= listener;
	}

	@Override
	public void run() {
		final ZippyPanel target=
				(ZippyPanel) SwingUtilities.getAncestorOfClass(ZippyPanel.class, source.getComponent());
		// Clearing the ZippyPanel's preferred size lets pack work it out again from its content.
		// With no such ancestor, or no window, that step is skipped.
		if (target != null) {
			Colors.resetLayout(target.getParent());
			target.setPreferredSize(null);
		}
		final SidecarWindow window=
				(SidecarWindow) SwingUtilities.getWindowAncestor(source.getComponent());
		if (window == null) return;
		window.pack();
	}
	
	final ResultListener source;
}
