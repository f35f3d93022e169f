package obtator.jclient;

import feature.desktop.DesktopHost2;
import java.awt.Insets;
import obtator.desktop.FrameHandle;
import pelbetec.selection.Context;
import veldaren.plaf.BladeTitlePane;

public interface ClientFrame {

	Insets defaultInsets = null;
	boolean shortCircuit = false;

	Context currentContext();

	void finishDetach();

	String getConfigGroup();

	String getConfigName();

	Insets getContentInsets();

	DesktopHost2 getDesktopContext();

	FrameHandle getFrameHandle();

	BladeTitlePane getWindowDecoration();

	void restoreDockState(boolean p0);

	void setDocked(boolean p0);

	void setFloating(boolean p0);
}
