package veldaren;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Helpers for containers laid out by a SpringLayout.
 */
public class SpringUtils {

	private SpringUtils() {
	}

	/**
	 * Puts the first rows * cols components of the parent in a grid whose cells all take the size
	 * of the largest component, with the given start position and gaps between cells.
	 */
	public static void makeGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad, int yPad) {
		SpringLayout layout = (SpringLayout) parent.getLayout();
		int max = rows * cols;
		if (max == 0) {
			return;
		}

		Spring maxWidth = layout.getConstraints(parent.getComponent(0)).getWidth();
		Spring maxHeight = layout.getConstraints(parent.getComponent(0)).getHeight();
		for (int i = 1; i < max; i++) {
			SpringLayout.Constraints cons = layout.getConstraints(parent.getComponent(i));
			maxWidth = Spring.max(maxWidth, cons.getWidth());
			maxHeight = Spring.max(maxHeight, cons.getHeight());
		}

		for (int i = 0; i < max; i++) {
			SpringLayout.Constraints cons = layout.getConstraints(parent.getComponent(i));
			cons.setWidth(maxWidth);
			cons.setHeight(maxHeight);
		}

		SpringLayout.Constraints lastCons = null;
		SpringLayout.Constraints lastRowCons = null;
		for (int i = 0; i < max; i++) {
			SpringLayout.Constraints cons = layout.getConstraints(parent.getComponent(i));
			if (i % cols == 0) {
				lastRowCons = lastCons;
				cons.setX(Spring.constant(initialX));
			} else {
				cons.setX(Spring.sum(lastCons.getConstraint(SpringLayout.EAST), Spring.constant(xPad)));
			}

			if (i / cols == 0) {
				cons.setY(Spring.constant(initialY));
			} else {
				cons.setY(Spring.sum(lastRowCons.getConstraint(SpringLayout.SOUTH), Spring.constant(yPad)));
			}
			lastCons = cons;
		}

		SpringLayout.Constraints pCons = layout.getConstraints(parent);
		pCons.setConstraint(SpringLayout.SOUTH, Spring.sum(Spring.constant(yPad), lastCons.getConstraint(SpringLayout.SOUTH)));
		pCons.setConstraint(SpringLayout.EAST, Spring.sum(Spring.constant(xPad), lastCons.getConstraint(SpringLayout.EAST)));
	}
}
