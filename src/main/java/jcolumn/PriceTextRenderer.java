package jcolumn;

import qmor.tickdot.TickDotLocation;

import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.ErrorCodes;

/**
 * A right-aligned price cell: the number of digits shown (-1 for the contract's own), and a small
 * tick dot in the corner while a new tick is marked.
 */
public class PriceTextRenderer extends JLabel {
    private static final int DOT = 4;

    private int digits = -1;
    private ErrorCodes contract;
    private boolean tickDot;

    public PriceTextRenderer() {
        setOpaque(true);
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public void digitCount(int digits) {
        this.digits = digits;
    }

    public int digitCount() {
        return digits;
    }

    public void updateEC(ErrorCodes contract) {
        this.contract = contract;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public void showTickDot() {
        tickDot = true;
        repaint();
    }

    public boolean isTickDotShown() {
        return tickDot;
    }

    public void cancelTickDot() {
        tickDot = false;
    }

    /** Where the tick dot is drawn: at the right edge while shown, else nowhere. */
    public TickDotLocation tickDotState() {
        return tickDot ? TickDotLocation.RIGHT : TickDotLocation.NONE;
    }

    public void setTickDotHidden() {
        tickDot = false;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (tickDot) {
            g.setColor(getForeground());
            g.fillOval(getWidth() - DOT - 1, 1, DOT, DOT);
        }
    }
}
