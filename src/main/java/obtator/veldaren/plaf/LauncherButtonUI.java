package obtator.veldaren.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * A flat button with a filled, rounded background, lighter while the mouse is over it.
 */
public class LauncherButtonUI extends BasicButtonUI {

    private static final Color FILL = new Color(0x2E6DB4);
    private static final Color ROLLOVER = new Color(0x4A86C8);

    public static ComponentUI createUI(JComponent c) {
        return new LauncherButtonUI();
    }

    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        b.setForeground(Color.WHITE);
        b.setBorder(BorderFactory.createEmptyBorder(4, 12, 4, 12));
        b.setContentAreaFilled(false);
        b.setRolloverEnabled(true);
    }

    public void paint(Graphics g, JComponent c) {
        AbstractButton b = (AbstractButton) c;
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(b.getModel().isRollover() ? ROLLOVER : FILL);
        g2.fillRoundRect(0, 0, c.getWidth(), c.getHeight(), 8, 8);
        g2.dispose();
        super.paint(g, c);
    }
}
