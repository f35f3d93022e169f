package feature.search.recorder;

import java.awt.Rectangle;
import trader.alert.AlertWindow;

import jutils.Logger;

/** Records in the log where a window of the kind was acted on. */
public class SearchRecorder {

	public static void record(Class<AlertWindow> p0, Rectangle p1) {
		if (p1 != null) {
			Logger.log("Recorded " + p0.getSimpleName() + " at " + p1.x + "," + p1.y + " " + p1.width + "x" + p1.height);
		}
	}
}
