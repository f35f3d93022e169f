package trader.common;

import java.awt.Dialog;
import java.awt.Frame;
import jclient.FloatingFrame;
import trader.tab.TabFrame;

public class FrameUtils {

	/** A tool window is a frame of the utility kind (FloatingFrame.setToolStyle). */
	public static boolean isToolWindow(FloatingFrame p0) {
		return isToolWindow((TabFrame) p0);
	}

	public static boolean isToolWindow(TabFrame p0) {
		return p0 != null && p0.getType() == java.awt.Window.Type.UTILITY;
	}

	public static Dialog resolveOwner(Dialog p0) {
		return null;
	}

	/** The frame a dialog belongs to: the one it was made for, else the main window. */
	public static Frame resolveOwner(Frame p0) {
		return p0 != null ? p0 : jclient.ClientApplication.getMainFrame();
	}
}
