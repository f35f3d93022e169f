package veldaren;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Gives a group of buttons one common size, that of the largest preferred size among them.
 */
public class FinishFiltersTask {

    private final List<JComponent> components = new ArrayList<JComponent>();

    public void add(JComponent component) {
        if (component != null) {
            components.add(component);
        }
    }

    public void addComponent(JComponent component) {
        add(component);
    }

    public void apply() {
        int width = 0;
        int height = 0;
        for (JComponent c : components) {
            Dimension d = c.getPreferredSize();
            width = Math.max(width, d.width);
            height = Math.max(height, d.height);
        }
        Dimension size = new Dimension(width, height);
        for (JComponent c : components) {
            c.setPreferredSize(size);
            c.setMinimumSize(size);
            c.setMaximumSize(size);
        }
    }
}
