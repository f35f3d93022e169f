package feature.search.recorder;

import java.awt.Point;

import jutils.Logger;

/** Records the points the user picks in the log. */
public class Recorder {

	public static void recordPoint(Point p0) {
		if (p0 != null) {
			Logger.log("Recorded point " + p0.x + "," + p0.y);
		}
	}
}
