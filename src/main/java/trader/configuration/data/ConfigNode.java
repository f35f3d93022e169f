package trader.configuration.data;

import java.util.Observable;

/**
 * The node of a window's settings that observers watch: it tells them when a settings page applies
 * a change.
 */
public class ConfigNode extends Observable {

	public void fireChanged(Object what) {
		setChanged();
		notifyObservers(what);
	}

	public void removeObserver(java.util.Observer observer) {
		deleteObserver(observer);
	}
}
