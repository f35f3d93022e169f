package veldaren.plaf;

import javax.swing.JFrame;

/**
 * The frame the client's windows are built on.
 */
public class BaseFrame extends JFrame {
	protected boolean isInitialized() {
		return isDisplayable();
	}
}
