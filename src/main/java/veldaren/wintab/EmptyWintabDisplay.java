package veldaren.wintab;

import java.awt.Font;

public class EmptyWintabDisplay implements WintabDisplay {

	public void hideDisplay() {
	}

	public boolean isDisplayed() {
		return false;
	}

	public void layoutDisplay() {
	}

	public void resetDisplay() {
	}

	public void setDisplayFont(Font p0) {
	}

	public void showDisplay() {
	}
}
