package jclient.record;

/**
 * Told what the alarms held when they are cleared.
 */
public interface AlarmsListener {
	void alarmsCleared(Object state);
}
