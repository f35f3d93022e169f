package veldaren;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A left-aligned row of components; plain values in the list become labels.
 */
public class ComponentRow extends JPanel {

    public ComponentRow(Object[] items) {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
        setOpaque(false);
        for (Object item : items) {
            if (item instanceof Component) {
                add((Component) item);
            } else if (item != null) {
                add(new JLabel(item.toString()));
            }
        }
        setAlignmentX(LEFT_ALIGNMENT);
    }
}
