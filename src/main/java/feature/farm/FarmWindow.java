package feature.farm;

import java.awt.Window;
import javax.swing.JFrame;

public class FarmWindow extends JFrame {

	public FarmWindow() {
	}

	public FarmWindow(Object owner, FarmModel model) {
	}

	public void refresh() {
	}
}
