package feature.search.recorder;

import java.awt.Point;

public class Recorder {

	public static void recordPoint(Point p0) {
	}
}
