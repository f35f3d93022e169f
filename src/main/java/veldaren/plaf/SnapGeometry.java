package veldaren.plaf;

import java.awt.Rectangle;

public class SnapGeometry {

	public static boolean isNear(int p0, Rectangle p1, Rectangle p2, boolean p3, boolean p4, boolean p5, boolean p6) {
		return false;
	}
}
