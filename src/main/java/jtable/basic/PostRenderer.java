package jtable.basic;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

/**
 * Works on a cell after its column rendered it: a last touch to the rendered component, and the
 * tooltip of the cell. NONE leaves the cell as rendered.
 */
public interface PostRenderer extends TickDotComponent {
    PostRenderer NONE = new PostRenderer() {
        public void render(TableCellModel model, Object row, Component cell, IColumn column) {
        }

        public String getToolTip(TableCellModel model, Object row, MouseEvent event, IColumn column) {
            return null;
        }

        public void paintDot(Graphics g, Component cell) {
        }
    };

    void render(TableCellModel model, Object row, Component cell, IColumn column);

    /** A post renderer marks the cell in render; it paints no dot of its own. */
    default void paintDot(Graphics g, Component cell) {
    }

    String getToolTip(TableCellModel model, Object row, MouseEvent event, IColumn column);
}
