package feature.messages;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * This is a gradient panel for the top of the message dialog. This paints itself a vertical gradient starting one
 * quarter of the way down and going to the bottom.
 */
class GradientPanel extends JPanel {

    final MessageDialog dialog;

    GradientPanel(MessageDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * @param g the Graphics2D context used for drawing objects.
     */
    @Override
    public void paintComponent(Graphics g) {

        Graphics2D g2 = (Graphics2D) g;
        // getBounds gives size in the parent's coordinates; only width and height are used, so
        // drawing stays at the panel's own origin.
        Rectangle bounds = getBounds();
        // Above a quarter of the height the paint holds the begin colour; e.g. a height of 80
        // starts the blend at y=20 and ends at y=80.
        g2.setPaint(new GradientPaint(0, (float) bounds.height * 0.25f, UIManager.getColor("MessageDialog.gradientBegin"), 0, bounds.height,
                UIManager.getColor("MessageDialog.gradientEnd")));
        // Fills the whole panel; the super painter is not called, so the gradient alone forms the
        // background.
        g2.fillRect(0, 0, bounds.width, bounds.height);
    }
}
