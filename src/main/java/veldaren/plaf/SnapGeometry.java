package veldaren.plaf;

import java.awt.Rectangle;

public class SnapGeometry {

	/**
	 * Whether a side of the frame lies within the distance of the same side of the area; a side
	 * whose flag is set (left, right, top, bottom) is not looked at.
	 */
	public static boolean isNear(int p0, Rectangle p1, Rectangle p2, boolean p3, boolean p4, boolean p5, boolean p6) {
		return (!p3 && Math.abs(p2.x - p1.x) <= p0)
				|| (!p4 && Math.abs((p2.x + p2.width) - (p1.x + p1.width)) <= p0)
				|| (!p5 && Math.abs(p2.y - p1.y) <= p0)
				|| (!p6 && Math.abs((p2.y + p2.height) - (p1.y + p1.height)) <= p0);
	}
}
