package scanner.sidecar;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import feature.messages.BaseMessage;

/**
 * The sidecar notice: its text and count, shown in a modal dialog over the given window.
 */
class SidecarMessageDialog {

	private final String text;
	private final int count;

	SidecarMessageDialog(String text, int count) {
		this.text = text;
		this.count = count;
	}

	/**
	 * Shows the notice over the window of the component and returns the code it was closed with:
	 * 0 accepted, 1 cancelled.
	 */
	int show(Component parent, BaseMessage message, String type) {
		Window window = parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
		SidecarMessageDialog2 dialog = window instanceof Dialog
				? new SidecarMessageDialog2(this, (Dialog) window, message, type)
				: new SidecarMessageDialog2(this, window instanceof JFrame ? (JFrame) window : null, message, type);
		return dialog.open();
	}

	static String getText(SidecarMessageDialog dialog) {
		return dialog.text;
	}

	static int getCount(SidecarMessageDialog dialog) {
		return dialog.count;
	}
}
