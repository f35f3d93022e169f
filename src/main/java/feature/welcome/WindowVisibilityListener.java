package feature.welcome;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class WindowVisibilityListener implements PropertyChangeListener {

	public WindowVisibilityListener() {
	}

	public WindowVisibilityListener(WindowZOrderManager p0) {
	}

	public void propertyChange(PropertyChangeEvent p0) {
	}
}
