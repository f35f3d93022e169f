/*
 * Paints the combo box arrow in black through ArrowPainter, shifted 2 pixels right of the
 * requested spot.
 */
package feature.tape.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.plaf.metal.MetalComboBoxIcon;

import veldaren.ArrowPainter;

class ComboBoxArrowIcon extends MetalComboBoxIcon {
    final DateTimeField owner;

    ComboBoxArrowIcon(DateTimeField owner) {
        this.owner = owner;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.translate(x + 2, y);
        g.setColor(Color.BLACK);

        ArrowPainter.paintArrow(g, getIconWidth(), getIconHeight());

        // Undoes the translation so the shared Graphics origin is back where the caller left it.
        g.translate(-(x + 2), -y);
    }

}
