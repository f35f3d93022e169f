package scanner.sidecar.vehicle.fields.selector;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * A row of the selector; while animated it takes that part of its height.
 */
public class SelectorRow extends JPanel implements Animatable {
    private double progress = 1.0;

    public void setProgress(double progress) {
        this.progress = Math.max(0.0, Math.min(1.0, progress));
        revalidate();
        repaint();
    }

    public double getProgress() {
        return progress;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        return new Dimension(size.width, (int) Math.round(size.height * progress));
    }

    @Override
    public Dimension getMaximumSize() {
        return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
    }
}
