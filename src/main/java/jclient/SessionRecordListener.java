package jclient;

/**
 * Listens to the records of the whole session: told of each record that changed.
 */
public interface SessionRecordListener {
	void onRecordChanged(DataRecord record);
}
