/*
 * Forwards each toggle to the hub's observable, enabling or disabling it by the subscribe
 * argument.
 */
package jclient.record;

import torlerel.ToggleListener;

class RecordToggleListener implements ToggleListener {
	
	final RecordHub owner;

	RecordToggleListener(RecordHub owner) {
		this.owner = owner;
	}
	
	public void onToggle(boolean subscribe) {
		RecordHub.observableOf(owner).setEnabled(subscribe, true);
	}
}
