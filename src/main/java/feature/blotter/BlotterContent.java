package feature.blotter;

import feature.destination.DestinationType;
import jutils.Logger;

public class BlotterContent {

	public BlotterContent() {
	}

	private String title;
	private DestinationType destination;

	public BlotterContent(String title, String initialFilter, DestinationType destination) {
		this.title = title;
		this.destination = destination;
	}

	public DestinationType getDestination() {
		return destination;
	}

	public boolean matches(String title, DestinationType destination) {
		return this.destination == destination && (title == null ? this.title == null : title.equals(this.title));
	}
}
