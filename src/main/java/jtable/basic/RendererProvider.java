package jtable.basic;

import javax.swing.table.TableCellRenderer;

/**
 * A column that gives the renderer of its cells itself; the column then dresses the rendered
 * component (configureCell).
 */
public interface RendererProvider<M, R> {

    TableCellRenderer getRenderer(M model);
}
