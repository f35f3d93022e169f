package veldaren.plaf;

import java.awt.Color;

public class FrameRootPaneUI {
	public <R> R setFrameColor(Color a0) {
		return null;
	}
}
