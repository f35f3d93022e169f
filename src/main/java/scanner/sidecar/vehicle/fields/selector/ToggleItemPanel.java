/*
 * Builds the header row for a group: a toggle icon followed by the group's tooltip text, laid out
 * left to right. The row sits on a themed background that TextRenderer3D paints. The selected flag
 * picks both the icon and its tooltip, and setSelected refreshes them only when the flag changes.
 * Mouse listeners added to the row are also added to the icon label, so clicks on the icon reach
 * the same handler.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

import jtable.basic.TextRenderer3D;

import trader.common.Icons;

import trader.common.tag.DateTimeTags;

import obtator.jutils.DebugFlags;

/**
 * Group row: toggle icon plus the group label.
 */
public class ToggleItemPanel extends SelectorRow {
    private final SelectorGroup group;
    private JLabel iconLabel;
    /**
     * Starts false, so a new row shows the unselected icon and tooltip.
     */
    private boolean selected;

    public SelectorGroup getGroup() {
        return this.group;
    }

    public ToggleItemPanel(SelectorRenderer renderer, SelectorGroup group) {
        this.group = group;
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        if (SelectorItem.depth == 0) {
            if (renderer.getTheme().getGroupBackground() != null) {
                setBackground(renderer.getTheme().getGroupBackground());
            }

            this.iconLabel = new JLabel();
            this.iconLabel.setBorder(new EmptyBorder(0, 3, 0, 3));
            // Sets the initial icon; iconLabel has to exist before updateIcon runs.
            this.updateIcon();
        }

        JLabel nameLabel = new JLabel(group.getTooltip());
        nameLabel.setBorder(new EmptyBorder(1, 3, 1, 0));
        if (SelectorItem.depth == 0) {
            if (renderer.getTheme().getGroupForeground() != null) {
                nameLabel.setForeground(renderer.getTheme().getGroupForeground());
            }

            // Replaces the border set above, leaving 3 pixels on each side horizontally and none
            // vertically.
            nameLabel.setBorder(new EmptyBorder(0, 3, 0, 3));
            this.add(this.iconLabel);
            this.add(nameLabel);
        }

        if (DebugFlags.enabled) {
            SelectorItem.depth++;
        }
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        Graphics2D graphics2D = (Graphics2D) graphics;
        // Fills the whole row through the shared TextRenderer3D with the background color, which
        // the theme may have set, in place of the default panel painting.
        TextRenderer3D.DEFAULT.paint(new Rectangle(this.getWidth(), this.getHeight()), graphics2D, 100.0, true, this.getBackground());
    }

    @Override
    public synchronized void addMouseListener(MouseListener listener) {
        super.addMouseListener(listener);
        // The icon label has a tooltip, so it receives mouse events itself. Registering the
        // listener on it as well lets clicks on the icon reach the row's handler.
        this.iconLabel.addMouseListener(listener);
    }

    public void setSelected(boolean selected) {
        if (SelectorItem.depth == 0) {
            if (this.selected == selected) {
                return;
            }

            this.selected = selected;
        }

        this.updateIcon();
    }

    private void updateIcon() {
        this.iconLabel.setIcon(this.selected ? Icons.SELECTED.getIcon() : Icons.UNSELECTED.getIcon());
        this.iconLabel.setToolTipText(this.selected ? DateTimeTags.SELECTED_TOOLTIP.getText() : DateTimeTags.UNSELECTED_TOOLTIP.getText());
    }
}
