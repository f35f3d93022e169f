package feature.desktop;

import java.awt.Component;

public class SummaryDialog extends Component {

	public void add(DragFriendlyInternalFrame p0) {
	}

	public Component[] getComponents() {
		return null;
	}

	public DesktopController getController() {
		return null;
	}

	public void invalidate() {
	}

	public void repaint() {
	}

	public void revalidate() {
	}
}
