/*
 * Callback for access-level changes, given the sending object and the action taken.
 */
package jclient.record;

public interface AccessLevelListener {
	
	public void onAccessLevelChanged(final Object sender, final IAccessLevelListener$Action action);	
}
