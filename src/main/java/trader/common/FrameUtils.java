package trader.common;

import java.awt.Dialog;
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

	public static Dialog resolveOwner(Dialog p0) {
		return null;
	}

	public static Frame resolveOwner(Frame p0) {
		return null;
	}
}
