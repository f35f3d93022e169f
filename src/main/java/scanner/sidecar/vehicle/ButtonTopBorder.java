/*
 * Paints a 4-pixel marker strip across the top of a component, lined up horizontally with a given
 * button so the strip sits directly above it, in the shared selection-marker colour.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import jutils.ColorUtils;

public class ButtonTopBorder extends EmptyBorder {
     private JButton button;

     public ButtonTopBorder(JButton button) {
          // Insets are top 4, left 0, bottom 0, right 3; the 4-pixel top inset is the strip that
          // paintBorder fills.
          super(4, 0, 0, 3);
          this.button = button;
     }

     @Override
     public void paintBorder(Component component, Graphics graphics, int x, int y, int width, int height) {
          super.paintBorder(component, graphics, x, y, width, height);
          Graphics2D g2 = (Graphics2D)graphics;
          // The button's bounds are relative to its own parent, so they are converted into the
          // painted component's coordinates before the x position is used.
          Rectangle parentBounds = SwingUtilities.convertRectangle(button.getParent(), button.getBounds(), component);
          g2.setColor(ColorUtils.SELECTION_MARKER_COLOR);
          // The strip is as wide as the button and as tall as the top inset (4 px), starting at y
          // = 0.
          g2.fillRect(parentBounds.getBounds().x, 0, button.getWidth(), getBorderInsets().top);
     }
}
