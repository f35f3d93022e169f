package obtator.veldaren;

import java.awt.FlowLayout;

/**
 * Lays components out in a row with the given alignment and gaps, wrapping when the row is full.
 */
public class RowLayout extends FlowLayout {
    public RowLayout(int align, int hgap, int vgap) {
        super(align, hgap, vgap);
    }
}
