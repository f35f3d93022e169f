package feature.search.recorder;

import java.awt.Rectangle;
import trader.alert.AlertWindow;

import jutils.Logger;

/** Records in the log where a window of the kind was acted on. */
public class SearchRecorder {

	public static void record(Class<AlertWindow> windowClass, Rectangle bounds) {
		if (bounds != null) {
			Logger.log("Recorded " + windowClass.getSimpleName() + " at " + bounds.x + "," + bounds.y + " " + bounds.width + "x" + bounds.height);
		}
	}
}
