package obtator.jutils;

import jutils.Logger;
import veldaren.BaseDialog;

public class WindowUtils {

	/** A dialog shown is tracked with the program's windows, one hidden or disposed no longer. */
	public static void track(BaseDialog p0, boolean p1) {
		if (p1)
			Logger.trackWindow(p0);
		else
			Logger.untrackWindow(p0);
	}
}
