package obtator.jclient;

import obtator.desktop.DesktopHandle;

public interface DesktopAware {

	DesktopHandle getDesktop();
}
