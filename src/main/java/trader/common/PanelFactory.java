package trader.common;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Small layouts the windows share.
 */
public class PanelFactory {

	/** The components one above the other, gap pixels apart, each as wide as the panel. */
	public static JPanel createVerticalPanel(int gap, Component[] components) {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		for (int i = 0; i < components.length; i++) {
			if (i > 0 && gap > 0) {
				panel.add(Box.createVerticalStrut(gap));
			}
			if (components[i] instanceof JComponent) {
				((JComponent) components[i]).setAlignmentX(Component.LEFT_ALIGNMENT);
			}
			panel.add(components[i]);
		}
		return panel;
	}

	/** A panel holding the component at the place (a BorderLayout constraint). */
	public static JPanel wrap(Component component, String place) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(component, place);
		return panel;
	}
}
