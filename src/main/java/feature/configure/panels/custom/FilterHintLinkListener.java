package feature.configure.panels.custom;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * The link in the hint about the filtered mode opens the news settings.
 */
class FilterHintLinkListener implements HyperlinkListener {
	final NewswireConfigPanel panel;

	FilterHintLinkListener(NewswireConfigPanel panel) {
		this.panel = panel;
	}

	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			NewswireConfigPanel.openSettingsOf(panel);
		}
	}
}
