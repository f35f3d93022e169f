/*
 * ZippyListener that holds a ColumnSlideTransition; its stateChanged ignores every ZippyEvent, so
 * receiving events changes nothing.
 */
package scanner.sidecar.vehicle;

import veldaren.zippy.ZippyEvent;
import veldaren.zippy.ZippyListener;

class ZippyListenerStub implements ZippyListener {

	final ColumnSlideTransition transition;

	ZippyListenerStub(final ColumnSlideTransition transition) {
		super();
		this.transition = transition;
	}

	@Override
	public void stateChanged(final ZippyEvent event) {
	}

}
