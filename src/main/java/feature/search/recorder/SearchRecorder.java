package feature.search.recorder;

import java.awt.Rectangle;
import trader.alert.AlertWindow;

public class SearchRecorder {

	public static void record(Class<AlertWindow> p0, Rectangle p1) {
	}
}
