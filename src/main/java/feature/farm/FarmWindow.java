package feature.farm;

import java.awt.Window;
import javax.swing.JFrame;

public class FarmWindow extends JFrame {

	public FarmWindow() {
	}

	public FarmWindow(Object p0, FarmModel p1) {
	}

	public void refresh() {
	}
}
