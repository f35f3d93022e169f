/*
 * Opens the smart-routing information page in the client's browser when a link in the routing
 * options' info text is activated; hover events are ignored.
 */
package cynetra;

import feature.configure.plugins.generic.UrlKeys;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkHandler implements HyperlinkListener
{
final RoutingOptionsPanel owner;
	HyperlinkHandler( RoutingOptionsPanel owner) {this.owner = owner;
	}
	public void hyperlinkUpdate( HyperlinkEvent e)
	{
		if (!HyperlinkEvent.EventType.ACTIVATED.equals( e.getEventType()) )
			return;

		// The URL is looked up under UrlKeys.SMART_ROUTING_INFO instead of being read from the
		// event, so every link in the text opens the same page.
		final String url = RoutingOptionsPanel.getClient( owner).getBrowser().getUrl(
			UrlKeys.SMART_ROUTING_INFO);
		RoutingOptionsPanel.getClient( owner).getBrowser().openUrl( url);
	}
}
