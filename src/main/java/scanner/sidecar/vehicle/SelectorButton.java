/*
 * Borderless 12 by 12 icon button with separate rollover and pressed icons. ColumnFilterPanel also
 * uses its preferred width for the spacer shown on sortable columns.
 */
package scanner.sidecar.vehicle;

import java.awt.Dimension;

import javax.swing.JButton;

import trader.common.Icons;

/**
 * A small icon button shown in a column's filter row.
 */
public class SelectorButton extends JButton {

    public SelectorButton() {
        super("");
        setIcon(Icons.SELECTOR_BUTTON.getIcon());
        setRolloverIcon(Icons.SELECTOR_BUTTON.getRolloverIcon());
        setPressedIcon(Icons.SELECTOR_BUTTON.getPressedIcon());
        setBorder(null);
        setPreferredSize(new Dimension(12, 12));
        setUI(new ButtonStyleUI(this));
        setBorderPainted(false);
        setOpaque(false);
    }

}
