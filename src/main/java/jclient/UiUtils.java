package jclient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

/**
 * Small helpers for the look of panels.
 */
public class UiUtils {

    /** Gives the component and its opaque children the background colour. */
    public static void applyBackground(Component component, Color color) {
        component.setBackground(color);
        if (component instanceof Container) {
            Component[] children = ((Container) component).getComponents();
            for (int i = 0; i < children.length; i++) {
                if (!(children[i] instanceof JComponent) || ((JComponent) children[i]).isOpaque()) {
                    applyBackground(children[i], color);
                }
            }
        }
    }
}
