/*
 * Sizes the viewport from the ResizableView it holds, adding the viewport's insets to the view's
 * preferred or minimum size, and tells the view its inner area whenever the bounds change. Fixed
 * size mode stops both, leaving JViewport's own sizing and skipping the adjustment.
 */
package jtable.basic;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JViewport;

/**
 * SizedViewport is a JViewport whose size is linked to the ResizableView it contains.
 */
public class SizedViewport extends JViewport {
	// when set, the sizes of the contained ResizableView are ignored
	private boolean fixedSize = false;

	public void setFixedSize(boolean fixed) {
		fixedSize = fixed;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension answer = null;
		Component c = getView();
		if (c instanceof ResizableView && !fixedSize) {
			Dimension d = ((ResizableView) c).getPrefferedViewSize();
			Insets borders = getInsets();
			// Insets are added on each side: a 100x50 view with 2-pixel insets all round gives
			// 104x54.
			answer = new Dimension(borders.left + borders.right + d.width, borders.top + borders.bottom + d.height);
		}
		// Falls back to JViewport's own size when the view is not a ResizableView or the size is
		// fixed.
		answer = answer == null ? super.getPreferredSize() : answer;
		return answer;
	}

	@Override
	public Dimension getMinimumSize() {
		Dimension answer = null;
		Component c = getView();
		if (c instanceof ResizableView && !fixedSize) {
			Dimension d = ((ResizableView) c).getMinimumViewSize();
			Insets borders = getInsets();
			answer = new Dimension(borders.left + borders.right + d.width, borders.top + borders.bottom + d.height);
		}
		answer = answer == null ? super.getMinimumSize() : answer;
		return answer;
	}

	@Override
	public Dimension getMaximumSize() {
		Dimension answer = null;
		Component c = getView();
		if (c instanceof ResizableView && !fixedSize) {
			// The maximum reuses the preferred size, so the viewport reports no room to grow past
			// it.
			Dimension d = ((ResizableView) c).getPrefferedViewSize();
			Insets borders = getInsets();
			answer = new Dimension(borders.left + borders.right + d.width, borders.top + borders.bottom + d.height);
		}
		answer = answer == null ? super.getMaximumSize() : answer;
		return answer;
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		// when growing, the viewport is resized before the view is adjusted;
		// otherwise it is resized afterwards
		boolean callSuper = width > getWidth() || height > getHeight();
		// True if either dimension grows, even when the other shrinks.
		if (callSuper)
			super.setBounds(x, y, width, height);

		Component c = getView();
		if (c instanceof ResizableView) {
			if (!fixedSize) {
				ResizableView rv = (ResizableView) c;
				Insets borders = getInsets();
				// The view gets the bounds minus insets: 120x80 with 1-pixel insets gives 118x78.
				rv.adjustToViewSize(width - (borders.left + borders.right), height - (borders.top + borders.bottom));
			}
		}
		if (!callSuper)
			super.setBounds(x, y, width, height);
	}
}
