package obtator.jclient;

import java.awt.Insets;
import obtator.desktop.FrameHandle;

public interface ClientFrame {

	Insets defaultInsets = null;
	boolean shortCircuit = false;

	Object currentContext();

	void finishDetach();

	String getConfigGroup();

	String getConfigName();

	Insets getContentInsets();

	Object getDesktopContext();

	FrameHandle getFrameHandle();

	Object getWindowDecoration();

	void restoreDockState(boolean p0);

	void setDocked(boolean p0);

	void setFloating(boolean p0);
}
