package obtator.veldaren.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * A button drawn on a rounded background; a flat one shows only its icon or text.
 */
public class LauncherRoundedButtonUI extends BasicButtonUI {

    private static final String FLAT = "LauncherRoundedButtonUI.flat";

    public static ComponentUI createUI(JComponent c) {
        return new LauncherRoundedButtonUI();
    }

    public static void setFlat(AbstractButton b, boolean flat) {
        b.putClientProperty(FLAT, Boolean.valueOf(flat));
        b.repaint();
    }

    public static boolean isFlat(AbstractButton b) {
        return Boolean.TRUE.equals(b.getClientProperty(FLAT));
    }

    public void paint(Graphics g, JComponent c) {
        AbstractButton b = (AbstractButton) c;
        if (!isFlat(b)) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(b.getModel().isRollover() ? new Color(0xDDDDDD) : new Color(0xEEEEEE));
            g2.fillRoundRect(0, 0, c.getWidth(), c.getHeight(), c.getHeight(), c.getHeight());
            g2.dispose();
        }
        super.paint(g, c);
    }
}
