/*
 * Navigation callback that refreshes the classic view of its tape window when a filter-state event
 * arrives and ignores every other event type.
 */
package feature.tape;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEvent.EventType;
import feature.tape.navigation.TapeNavigationEventHolder;

class FilterStateListener implements NavigationCallback { 
	final TapeWindow tape;

	FilterStateListener(TapeWindow tape) {
		this.tape = tape;
	}
	@Override 
	public void onNavigation(TapeNavigationEventHolder holder) {
		if (holder.getEventType() == EventType.FILTER_STATE) {
			TapeWindow.refreshClassicOf(tape);
		}
	}
}
