/*
 * Record container exposing its records as a raw list and binding record elements.
 */
package jclient.record;

import java.util.List;

import jclient.RecordElement;

public interface RecordSource extends RecordContainer {
	List getRecords();

	void bind(RecordElement record);	
}
