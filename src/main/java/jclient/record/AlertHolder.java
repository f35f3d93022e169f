package jclient.record;

import jclient.AlertECTriggerable;

/**
 * Holds the alarms of triggered alerts: a trigger adds to them, clearing drops them.
 */
public interface AlertHolder {
	void trigger(AlertECTriggerable alert);

	void clear();
}
