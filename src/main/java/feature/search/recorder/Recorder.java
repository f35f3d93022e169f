package feature.search.recorder;

import java.awt.Point;

import jutils.Logger;

/** Records the points the user picks in the log. */
public class Recorder {

	public static void recordPoint(Point point) {
		if (point != null) {
			Logger.log("Recorded point " + point.x + "," + point.y);
		}
	}
}
