package feature.blotter;

import feature.destination.DestinationType;
import jutils.Logger;

public class BlotterContent {

	public BlotterContent() {
	}

	private String title;
	private DestinationType destination;

	public BlotterContent(String p0, String p1, DestinationType p2) {
		title = p0;
		destination = p2;
	}

	public DestinationType getDestination() {
		return destination;
	}

	public boolean matches(String title, DestinationType destination) {
		return this.destination == destination && (title == null ? this.title == null : title.equals(this.title));
	}
}
