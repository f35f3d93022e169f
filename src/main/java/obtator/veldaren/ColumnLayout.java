package obtator.veldaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the components out in rows of a fixed number of columns, left to right. Each column is
 * as wide as its widest component and each row as high as its highest one; with fill, the last
 * column stretches to the container's width.
 */
public class ColumnLayout implements LayoutManager {
    private final int columns;
    private final boolean fill;
    private final int hgap;
    private final int vgap;

    public ColumnLayout(int columns) {
        this(columns, false, 5, 5);
    }

    public ColumnLayout(int columns, int hgap, int vgap) {
        this(columns, false, hgap, vgap);
    }

    public ColumnLayout(int columns, boolean fill, int hgap, int vgap) {
        this.columns = Math.max(1, columns);
        this.fill = fill;
        this.hgap = hgap;
        this.vgap = vgap;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    private int[][] sizes(Container parent, boolean minimum) {
        int count = parent.getComponentCount();
        int rows = (count + columns - 1) / columns;
        int[] widths = new int[columns];
        int[] heights = new int[rows];
        for (int i = 0; i < count; i++) {
            Component c = parent.getComponent(i);
            if (!c.isVisible()) {
                continue;
            }
            Dimension d = minimum ? c.getMinimumSize() : c.getPreferredSize();
            widths[i % columns] = Math.max(widths[i % columns], d.width);
            heights[i / columns] = Math.max(heights[i / columns], d.height);
        }
        return new int[][] { widths, heights };
    }

    private Dimension size(Container parent, boolean minimum) {
        int[][] s = sizes(parent, minimum);
        int w = 0;
        for (int i = 0; i < s[0].length; i++) {
            w += s[0][i] + (i > 0 ? hgap : 0);
        }
        int h = 0;
        for (int i = 0; i < s[1].length; i++) {
            h += s[1][i] + (i > 0 ? vgap : 0);
        }
        Insets in = parent.getInsets();
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, false);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, true);
    }

    public void layoutContainer(Container parent) {
        int[][] s = sizes(parent, false);
        int[] widths = s[0];
        Insets in = parent.getInsets();
        if (fill) {
            int used = 0;
            for (int i = 0; i < widths.length - 1; i++) {
                used += widths[i] + hgap;
            }
            widths[widths.length - 1] = Math.max(widths[widths.length - 1], parent.getWidth() - in.left - in.right - used);
        }
        int y = in.top;
        int count = parent.getComponentCount();
        for (int row = 0; row < s[1].length; row++) {
            int x = in.left;
            for (int col = 0; col < columns; col++) {
                int i = row * columns + col;
                if (i >= count) {
                    break;
                }
                Component c = parent.getComponent(i);
                int h = fill ? s[1][row] : Math.min(s[1][row], c.getPreferredSize().height);
                c.setBounds(x, y + (s[1][row] - h) / 2, fill ? widths[col] : c.getPreferredSize().width, h);
                x += widths[col] + hgap;
            }
            y += s[1][row] + vgap;
        }
    }
}
