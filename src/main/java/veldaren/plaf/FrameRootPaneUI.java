package veldaren.plaf;

import java.awt.Color;
import javax.swing.plaf.RootPaneUI;

public class FrameRootPaneUI extends RootPaneUI {
	public <R> R setFrameColor(Color a0) {
		return null;
	}
}
