package feature.welcome;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class WindowVisibilityListener implements PropertyChangeListener {

	public WindowVisibilityListener() {
	}

	public WindowVisibilityListener(WindowZOrderManager owner) {
	}

	public void propertyChange(PropertyChangeEvent event) {
	}
}
