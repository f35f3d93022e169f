package trader.tab;

/**
 * The main window of the program, as the windows restored before or after it see it.
 */
public class MainFrameInfo {

	public TabFrame getFrame() {
		return jclient.MainWindow.getFrame();
	}

	public boolean isShown() {
		return getFrame() != null && getFrame().isShowing();
	}
}
