package jhmds.settings;

import java.awt.Color;

/**
 * Colours of time and sales and price history tables.
 */
public class TimeSalesColors {

    private Color background = Color.black;
    private Color foreground = Color.white;
    private Color uptickColor = new Color(0, 200, 0);
    private Color downtickColor = new Color(230, 40, 40);
    private Color unchangedColor = Color.white;
    private Color alternateRowColor = new Color(24, 24, 24);
    private boolean noDistinctEgBg;
    private boolean useRotationBase;
    private int rotationBase = 2;

    public Color getBackground() {
        return background;
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    public Color getForeground() {
        return foreground;
    }

    public void setForeground(Color foreground) {
        this.foreground = foreground;
    }

    public Color getUptickColor() {
        return uptickColor;
    }

    public void setUptickColor(Color color) {
        uptickColor = color;
    }

    public Color getDowntickColor() {
        return downtickColor;
    }

    public void setDowntickColor(Color color) {
        downtickColor = color;
    }

    public Color getUnchangedColor() {
        return unchangedColor;
    }

    public void setUnchangedColor(Color color) {
        unchangedColor = color;
    }

    public Color getAlternateRowColor() {
        return alternateRowColor;
    }

    public void setAlternateRowColor(Color color) {
        alternateRowColor = color;
    }

    /** True when even and odd rows share one background. */
    public boolean getNoDistinctEgBg() {
        return noDistinctEgBg;
    }

    public void setNoDistinctEgBg(boolean same) {
        noDistinctEgBg = same;
    }

    /** Rows are shaded in groups of this many rows when useRotationBase() is on. */
    public int getRotationBase() {
        return rotationBase;
    }

    public void setRotationBase(int rows) {
        rotationBase = rows;
    }

    public boolean useRotationBase() {
        return useRotationBase;
    }

    public void setUseRotationBase(boolean use) {
        useRotationBase = use;
    }

    /** A copy whose colours are set apart from these. */
    public TimeSalesColors copy() {
        TimeSalesColors copy = new TimeSalesColors();
        copy.background = background;
        copy.foreground = foreground;
        copy.uptickColor = uptickColor;
        copy.downtickColor = downtickColor;
        copy.unchangedColor = unchangedColor;
        copy.alternateRowColor = alternateRowColor;
        copy.noDistinctEgBg = noDistinctEgBg;
        copy.useRotationBase = useRotationBase;
        copy.rotationBase = rotationBase;
        return copy;
    }
}
