package veldaren;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Lays a container's children out in a grid of rows and columns with a SpringLayout: each column
 * as wide as its widest cell, each row as high as its highest.
 */
public class GridLayouts {

	public static void makeGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad, int yPad) {
		SpringLayout layout = (SpringLayout) parent.getLayout();
		int count = parent.getComponentCount();
		rows = Math.max(rows, (count + cols - 1) / cols);
		Spring x = Spring.constant(initialX);
		for (int c = 0; c < cols; c++) {
			Spring width = Spring.constant(0);
			for (int r = 0; r < rows; r++) {
				if (r * cols + c < count) {
					width = Spring.max(width, layout.getConstraints(parent.getComponent(r * cols + c)).getWidth());
				}
			}
			for (int r = 0; r < rows; r++) {
				if (r * cols + c < count) {
					SpringLayout.Constraints constraints = layout.getConstraints(parent.getComponent(r * cols + c));
					constraints.setX(x);
					constraints.setWidth(width);
				}
			}
			x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
		}
		Spring y = Spring.constant(initialY);
		for (int r = 0; r < rows; r++) {
			Spring height = Spring.constant(0);
			for (int c = 0; c < cols; c++) {
				if (r * cols + c < count) {
					height = Spring.max(height, layout.getConstraints(parent.getComponent(r * cols + c)).getHeight());
				}
			}
			for (int c = 0; c < cols; c++) {
				if (r * cols + c < count) {
					SpringLayout.Constraints constraints = layout.getConstraints(parent.getComponent(r * cols + c));
					constraints.setY(y);
					constraints.setHeight(height);
				}
			}
			y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
		}
		SpringLayout.Constraints pCons = layout.getConstraints(parent);
		pCons.setConstraint(SpringLayout.SOUTH, y);
		pCons.setConstraint(SpringLayout.EAST, x);
	}
}
