/*
 * Record source that also holds and sets two separate integer counts.
 */
package jclient.record;

public interface IntRecordView extends RecordSource {
	int getFirstCount();
	int getSecondCount();
	
	void setCounts(int count1, int count2);
}
