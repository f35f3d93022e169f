package jclient;

/**
 * An alert row action that triggers alarms: the alarms are made from its first three values
 * (their kind, text and sound).
 */
public interface AlertECTriggerable {
	Object getKind();

	Object getText();

	Object getSound();
}
