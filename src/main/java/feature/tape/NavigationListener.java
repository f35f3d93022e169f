/*
 * Navigation callback that forwards every event, whatever its type, to the owning header panel's
 * static change handler, passing the panel explicitly.
 */
package feature.tape;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEventHolder;

class NavigationListener implements NavigationCallback { 
	final TapeHeaderPanel owner;

	/*package*/ NavigationListener(TapeHeaderPanel owner) {
		this.owner = owner;
	}
	@Override 
	public void onNavigation(TapeNavigationEventHolder holder) {
		TapeHeaderPanel.onNavigationChange(owner, holder);
	}
}
