package obtator.jutils;

import veldaren.BaseDialog;

public class WindowUtils {

	public static void track(BaseDialog p0, boolean p1) {
	}
}
