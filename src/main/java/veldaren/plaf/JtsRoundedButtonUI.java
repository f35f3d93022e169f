package veldaren.plaf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Button look with a rounded background: the base colour at rest, the highlight colour when the
 * mouse is over or the button is pressed, and a thin outline. Subclasses change the colours,
 * radius and border through the protected hooks.
 */
public class JtsRoundedButtonUI extends BasicButtonUI {

    /**
     * A shade of c: level 0 is c itself, positive levels lighten towards white and negative ones
     * darken towards black (level 1 or -1 reaches the end).
     */
    public static Color deriveColor(Color c, float level) {
        float f = Math.max(-1.0F, Math.min(1.0F, level));
        int target = f > 0 ? 255 : 0;
        float a = Math.abs(f);
        return new Color(Math.round(c.getRed() + (target - c.getRed()) * a), Math.round(c.getGreen() + (target - c.getGreen()) * a),
                Math.round(c.getBlue() + (target - c.getBlue()) * a), c.getAlpha());
    }

    @Override
    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        b.setBorder(getButtonBorder());
        b.setRolloverEnabled(true);
        b.setOpaque(false);
    }

    protected Border getButtonBorder() {
        return BorderFactory.createEmptyBorder(2, 8, 2, 8);
    }

    public int getCornerRadius(Component c) {
        return 8;
    }

    protected float getBorderWidth() {
        return 1.0F;
    }

    protected boolean hasRoundedBackground(JComponent c) {
        return true;
    }

    protected boolean paintsBackground(JComponent c) {
        return true;
    }

    protected boolean isOpaqueFor(JComponent c) {
        return false;
    }

    protected Color getBackgroundColor() {
        return ListPanel.getInstance().panelBackground();
    }

    protected Color getHighlightColor() {
        return ListPanel.getInstance().getHighlightColor();
    }

    protected Color getBaseColor(AbstractButton b) {
        Color bg = b.getBackground();
        return bg != null ? bg : getBackgroundColor();
    }

    protected Color getColor(AbstractButton b) {
        ButtonModel model = b.getModel();
        if (model.isPressed() || model.isRollover()) {
            return getHighlightColor();
        }
        return getBaseColor(b);
    }

    protected Color getTextColor(AbstractButton b) {
        return b.isEnabled() ? b.getForeground() : ListPanel.getInstance().getShadowColor();
    }

    protected void paintButtonBackground(AbstractButton b, Graphics2D g, Color bgColor) {
        int r = getCornerRadius(b);
        g.setColor(bgColor);
        g.fillRoundRect(0, 0, b.getWidth() - 1, b.getHeight() - 1, r, r);
        float w = getBorderWidth();
        if (w > 0) {
            g.setColor(deriveColor(bgColor, -0.3F));
            g.setStroke(new BasicStroke(w));
            g.drawRoundRect(0, 0, b.getWidth() - 1, b.getHeight() - 1, r, r);
        }
    }

    @Override
    public void update(Graphics g, JComponent c) {
        AbstractButton b = (AbstractButton) c;
        if (isOpaqueFor(c)) {
            g.setColor(getBackgroundColor());
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        if (paintsBackground(c)) {
            Graphics2D g2 = (Graphics2D) g.create();
            try {
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                Color color = getColor(b);
                if (hasRoundedBackground(c)) {
                    paintButtonBackground(b, g2, color);
                } else {
                    g2.setColor(color);
                    g2.fillRect(0, 0, c.getWidth(), c.getHeight());
                }
            } finally {
                g2.dispose();
            }
        }
        paint(g, c);
    }

    @Override
    protected void paintText(Graphics g, AbstractButton b, java.awt.Rectangle textRect, String text) {
        g.setColor(getTextColor(b));
        g.setFont(b.getFont());
        int index = b.getDisplayedMnemonicIndex();
        javax.swing.plaf.basic.BasicGraphicsUtils.drawStringUnderlineCharAt(b, (Graphics2D) g, text, index, textRect.x,
                textRect.y + g.getFontMetrics().getAscent());
    }
}
