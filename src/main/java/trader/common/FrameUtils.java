package trader.common;

import java.awt.Frame;
import jclient.FloatingFrame;
import trader.tab.TabFrame;

public class FrameUtils {

	public static boolean isToolWindow(FloatingFrame p0) {
		return false;
	}

	public static boolean isToolWindow(TabFrame p0) {
		return false;
	}

	public static Object resolveOwner(Frame p0) {
		return null;
	}
}
