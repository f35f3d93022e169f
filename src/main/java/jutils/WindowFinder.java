package jutils;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Finds the frame or dialog that holds a component.
 */
public class WindowFinder {

	public static RelativeLocation find(Component component) {
		Window window = component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
		if (window instanceof Frame) return new RelativeLocation((Frame) window, null);
		if (window instanceof Dialog) return new RelativeLocation(null, (Dialog) window);
		return new RelativeLocation(null, null);
	}
}
