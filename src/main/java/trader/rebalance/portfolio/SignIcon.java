package trader.rebalance.portfolio;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A small square with a sign in it (+ to expand, - to collapse, none), drawn before a row's name.
 */
class SignIcon implements Icon {

    private int size = 8;
    private String sign = "";
    private Color color = Color.black;
    private boolean boxed = true;

    void configure(int padding, String sign, Color color, boolean boxed) {
        this.size = 8 + padding;
        this.sign = sign == null ? "" : sign.trim();
        this.color = color == null ? Color.black : color;
        this.boxed = boxed;
    }

    String getSign() {
        return sign;
    }

    public int getIconWidth() {
        return size;
    }

    public int getIconHeight() {
        return size;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (sign.length() == 0) {
            return;
        }
        g.setColor(color);
        int s = size - 4;
        if (boxed) {
            g.drawRect(x, y + 1, s, s);
        }
        int mid = y + 1 + s / 2;
        g.drawLine(x + 2, mid, x + s - 2, mid);
        if (sign.equals("+")) {
            int cx = x + s / 2;
            g.drawLine(cx, y + 3, cx, y + s - 1);
        }
    }
}
