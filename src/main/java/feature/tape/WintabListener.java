/*
 * Wintab listener that forwards each Wintab event to the owning header panel's static tape-event
 * handler, passing the panel explicitly.
 */
package feature.tape;

import veldaren.wintab.WintabEvent;
import veldaren.wintab.WintabEventListener;

class WintabListener implements WintabEventListener {
	final TapeHeaderPanel owner;

	WintabListener(TapeHeaderPanel owner) {
		this.owner = owner;
	}
	@Override 
	public void onWintabEvent(WintabEvent event) {
		TapeHeaderPanel.onTapeEvent(owner, event);
	}
}
