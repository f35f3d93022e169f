package veldaren.plaf;

import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Flat button look: no border and no background at rest, a light fill while the mouse is over the
 * button and a darker one while it is pressed.
 */
public class FlatButtonUI extends BasicButtonUI {

    private static final FlatButtonUI SHARED = new FlatButtonUI();

    public static ComponentUI createUI(JComponent c) {
        return SHARED;
    }

    @Override
    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        b.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        b.setContentAreaFilled(false);
        b.setRolloverEnabled(true);
        b.setOpaque(false);
    }

    @Override
    public void update(Graphics g, JComponent c) {
        AbstractButton b = (AbstractButton) c;
        if (b.getModel().isRollover() && !b.getModel().isPressed()) {
            g.setColor(JtsRoundedButtonUI.deriveColor(ListPanel.getInstance().panelBackground(), -0.08F));
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        paint(g, c);
    }

    @Override
    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        g.setColor(JtsRoundedButtonUI.deriveColor(ListPanel.getInstance().panelBackground(), -0.2F));
        g.fillRect(0, 0, b.getWidth(), b.getHeight());
    }
}
