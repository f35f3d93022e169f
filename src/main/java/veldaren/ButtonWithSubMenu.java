package veldaren;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import veldaren.plaf.JtsRoundedButtonUI;

/**
 * Looks of the buttons that carry a primary action.
 */
public class ButtonWithSubMenu {

    /**
     * A rounded button in its own background colour, lighter under the mouse and darker when
     * pressed, without an outline; the corner radius is the client property BUTTON_ARC_LENGTH when
     * set.
     */
    public static class PrimaryButtonUI extends JtsRoundedButtonUI {

        @Override
        public int getCornerRadius(Component c) {
            Object arc = c instanceof JComponent ? ((JComponent) c).getClientProperty("BUTTON_ARC_LENGTH") : null;
            return arc instanceof Integer ? ((Integer) arc).intValue() : super.getCornerRadius(c);
        }

        @Override
        protected float getBorderWidth() {
            return 0.0F;
        }

        @Override
        protected Color getColor(AbstractButton b) {
            Color base = getBaseColor(b);
            if (b.getModel().isPressed()) {
                return deriveColor(base, -0.2F);
            }
            if (b.getModel().isRollover()) {
                return deriveColor(base, 0.15F);
            }
            return base;
        }
    }
}
