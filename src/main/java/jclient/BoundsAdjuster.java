package jclient;

import java.awt.Rectangle;

public class BoundsAdjuster {

	public static void adjust(Rectangle p0) {
	}
}
