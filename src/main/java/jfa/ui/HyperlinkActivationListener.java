package jfa.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkActivationListener implements HyperlinkListener {
	final Runnable runnable;
	final ValidationStatusPanel panel;
	
	HyperlinkActivationListener(ValidationStatusPanel statusPanel, Runnable runnable) {
		this.panel = statusPanel;
		this.runnable = runnable;
	}
	
	@Override
	public void hyperlinkUpdate( HyperlinkEvent e) {
		// Only clicks act. Hover enter and exit events are ignored.
		if (HyperlinkEvent.EventType.ACTIVATED.equals( e.getEventType())) {
			this.runnable.run();
		}
	}
}
