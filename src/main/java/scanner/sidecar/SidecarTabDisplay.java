package scanner.sidecar;

import java.awt.Component;
import java.awt.Font;
import java.awt.Window;

import veldaren.wintab.WintabDisplay;

/**
 * The display of a sidecar scanner tab: its page's window and the font of its view.
 */
class SidecarTabDisplay implements WintabDisplay {

	private final SidecarScannerTab tab;

	SidecarTabDisplay(SidecarScannerTab tab) {
		this.tab = tab;
	}

	public boolean isDisplayed() {
		Window window = tab.getWindow();
		return window != null && window.isVisible();
	}

	public void setDisplayFont(Font font) {
		Component view = tab.getView();
		if (view != null) {
			view.setFont(font);
		}
	}

	public void hideDisplay() {
		Window window = tab.getWindow();
		if (window != null) {
			window.setVisible(false);
		}
	}

	public void showDisplay() {
		Window window = tab.getWindow();
		if (window != null) {
			window.setVisible(true);
		}
	}

	public void layoutDisplay() {
		Component view = tab.getView();
		if (view != null) {
			view.validate();
		}
	}

	public void resetDisplay() {
		Component view = tab.getView();
		if (view != null) {
			view.invalidate();
			view.repaint();
		}
	}
}
