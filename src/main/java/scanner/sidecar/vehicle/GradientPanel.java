/*
 * Holds one child component and paints a horizontal black-to-theme-colour gradient behind it. The
 * light or dark end colour is chosen once at construction. It also offers typed lookups of that
 * single child.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import veldaren.plaf.ThemeColors;

class GradientPanel extends JPanel {
     private boolean lightTheme;

     public GradientPanel(JComponent content, boolean lightTheme) {
          // BoxLayout axis 1 is Y_AXIS, so the content is stacked vertically.
          this.setLayout(new BoxLayout(this, 1));
          this.setOpaque(false);
          this.lightTheme = lightTheme;
          this.add(content);
     }

     public void paint(Graphics graphics) {
          Dimension size = this.getSize();
          // The gradient runs from x = 0 to twice the width and does not cycle. Only its first
          // half is visible, so the right edge shows a colour midway between black and the end
          // colour; on a panel 100 wide the end colour would fall at x = 200.
          GradientPaint paint = new GradientPaint(0.0F, 0.0F, Color.BLACK, (float)(size.width * 2), 0.0F, this.lightTheme ? ThemeColors.getInstance().getLightGradientEnd() : ThemeColors.getInstance().getDarkGradientEnd(), false);
          Graphics2D g2 = (Graphics2D)graphics;
          g2.setPaint(paint);
          g2.fillRect(0, 0, size.width, size.height);
          // The gradient is filled before super.paint so the child and its borders are drawn over
          // it. The panel is non-opaque, so Swing does not clear the background first.
          super.paint(graphics);
     }

     public InfoTextArea findInfoChild() {
          // Returns a child only when there is exactly one; with zero or several children it
          // returns null. The same holds for findSubscriptionChild.
          if (this.getComponentCount() != 1) {
               return null;
          } else {
               Component child = this.getComponent(0);
               return child instanceof InfoTextArea ? (InfoTextArea)child : null;
          }
     }

     public SubscriptionPanel findSubscriptionChild() {
          if (this.getComponentCount() != 1) {
               return null;
          } else {
               Component child = this.getComponent(0);
               return child instanceof SubscriptionPanel ? (SubscriptionPanel)child : null;
          }
     }
}
