/*
 * Callback that applies an action to one record element attachment.
 */
package jclient.record;

import jclient.RecordElement;

public interface RecordChangeListener {	
	void apply(RecordElement attachment);
}
