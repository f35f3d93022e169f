/*
 * Builds one row for an item: a transparent panel with a label at the leading edge that shows the
 * item's getTooltip text. When the renderer reports child components, a right-aligned panel of
 * them sits at the trailing edge. The renderer also supplies the label's hover text and an
 * optional foreground color.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Item row: text label plus an extras panel built from the renderer's child components.
 */
public class ItemRowPanel extends SelectorRow {
    private final SelectorItem item;
    private final JLabel label;

    public JLabel getLabel() {
        return this.label;
    }

    public ItemRowPanel(SelectorRenderer renderer, SelectorItem item) {
        this.item = item;
        this.setLayout(new BorderLayout(1, 1));
        this.setOpaque(false);
        // The label shows the tooltip field, not the label field. The renderer's text becomes the
        // hover tooltip, and a null from the renderer leaves the label without one.
        this.label = new JLabel(item.getTooltip());
        this.label.setToolTipText(renderer.getTooltip(item));
        this.label.setBorder(new EmptyBorder(0, 3, 0, 0));
        this.label.setOpaque(false);
        if (SelectorItem.depth == 0) {
            if (renderer.getTheme().getItemForeground() != null) {
                this.label.setForeground(renderer.getTheme().getItemForeground());
            }

            this.add(this.label, "Before");
            // No extras panel is created when the renderer reports zero or fewer children, as
            // DefaultSelectorRenderer does.
            if (renderer.getChildCount(item) <= 0) {
                return;
            }
        }

        this.add(this.createExtrasPanel(renderer, item), "After");
    }

    private JPanel createExtrasPanel(SelectorRenderer renderer, SelectorItem item) {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        // Alignment 2 is FlowLayout.RIGHT, here with no gaps.
        panel.setLayout(new FlowLayout(2, 0, 0));
        panel.setBorder(new EmptyBorder(0, 0, 0, 2));
        int index = renderer.getChildCount(item) - 1;

        // children are added in reverse order
        while(index >= 0) {
            Component child = renderer.getChildComponent(item, index);
            if (SelectorItem.depth != 0) {
                break;
            }

            panel.add(child);
            --index;
            if (SelectorItem.depth != 0) {
                break;
            }
        }

        return panel;
    }

    public SelectorItem getItem() {
        return this.item;
    }
}
