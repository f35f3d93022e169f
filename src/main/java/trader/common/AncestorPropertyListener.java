package trader.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class AncestorPropertyListener implements PropertyChangeListener {

	public AncestorPropertyListener() {
	}

	public AncestorPropertyListener(AncestorCallback p0) {
	}

	public void propertyChange(PropertyChangeEvent p0) {
	}
}
