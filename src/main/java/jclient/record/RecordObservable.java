package jclient.record;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jutils.UpdateListener;

/**
 * Tells listeners of a record's access level changes (confirmed, frozen, reset, no data).
 */
public class RecordObservable {
	private final List<UpdateListener<IAccessLevelListener$Action>> listeners = new CopyOnWriteArrayList<UpdateListener<IAccessLevelListener$Action>>();
	private volatile IAccessLevelListener$Action lastAction;
	private volatile boolean enabled = true;

	public void addListener(UpdateListener<IAccessLevelListener$Action> listener) {
		listeners.add(listener);
	}

	public void removeListener(UpdateListener<IAccessLevelListener$Action> listener) {
		listeners.remove(listener);
	}

	public IAccessLevelListener$Action getLastAction() {
		return lastAction;
	}

	public void fireAccessLevelChanged(IAccessLevelListener$Action action) {
		lastAction = action;
		for (UpdateListener<IAccessLevelListener$Action> l : listeners) {
			l.onUpdate(action);
		}
	}

	/** Turns the record's notifications on or off; now also sends a reset. */
	public void setEnabled(boolean enabled, boolean now) {
		this.enabled = enabled;
		if (now) {
			fireAccessLevelChanged(IAccessLevelListener$Action.RESET);
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Back to the regular level: the last action is cleared; with notify the listeners hear FROZEN (frozen) or RESET. */
	public void reset(boolean frozen, boolean notify) {
		lastAction = null;
		if (notify) {
			fireAccessLevelChanged(frozen ? IAccessLevelListener$Action.FROZEN : IAccessLevelListener$Action.RESET);
		}
	}

	private final List<Runnable> observers = new CopyOnWriteArrayList<Runnable>();

	public List<Runnable> getObservers() {
		return observers;
	}

	public void addObserver(Runnable observer) {
		observers.add(observer);
	}

	/** Runs the observers of the scope and type (all observers take every scope here). */
	public void notifyObservers(jclient.IRecObservable$Scope scope, jclient.IRecObservable$ObserverType type) {
		for (Runnable r : observers) {
			r.run();
		}
	}

	/** True when anyone listens to the access level. */
	public boolean hasListeners() {
		return !listeners.isEmpty() || !observers.isEmpty();
	}

	/** Long name of fireAccessLevelChanged. */
	public void apply(IAccessLevelListener$Action action) {
		fireAccessLevelChanged(action);
	}
}
