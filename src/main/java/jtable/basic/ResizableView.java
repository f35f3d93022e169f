package jtable.basic;

import java.awt.Dimension;

/**
 * A UI Component whose view can be resized by the viewport containing it.
 */
public interface ResizableView {
	/**
	 * Called when the view needs to be adjusted to the space available.
	 * 
	 * @param width
	 *            the available width
	 * @param height
	 *            the available height
	 */
	void adjustToViewSize(int width, int height);

	/**
	 * @return the preferred size of the view.
	 */
	Dimension getPrefferedViewSize();

	/**
	 * @return the minimum size of the view.
	 */
	Dimension getMinimumViewSize();
}
