package jclient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * Colours a window's panels.
 */
public class ColorUtils {

    private ColorUtils() {
    }

    /**
     * Gives the component and its plain containers (panels, scroll panes and viewports, not
     * tables, buttons or fields) the background; a null colour changes nothing.
     */
    public static void applyBackground(Component component, Color color) {
        if (component == null || color == null) {
            return;
        }
        component.setBackground(color);
        if (component instanceof JComponent && !(component instanceof JViewport)) {
            ((JComponent) component).setOpaque(true);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                if (child instanceof javax.swing.JPanel || child instanceof JScrollPane || child instanceof JViewport) {
                    applyBackground(child, color);
                }
            }
        }
    }
}
