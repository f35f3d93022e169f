package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import javax.swing.Action;

public class ListenerAction implements Action {

	public ListenerAction() {
	}

	public ListenerAction(ActionListener p0) {
	}

	public void actionPerformed(ActionEvent p0) {
	}

	public void addPropertyChangeListener(PropertyChangeListener p0) {
	}

	public Object getValue(String p0) {
		return null;
	}

	public boolean isEnabled() {
		return false;
	}

	public void putValue(String p0, Object p1) {
	}

	public void removePropertyChangeListener(PropertyChangeListener p0) {
	}

	public void setEnabled(boolean p0) {
	}
}
