package feature.blotter;

import feature.destination.DestinationType;
import jutils.Logger;

public class BlotterContent {

	public BlotterContent() {
	}

	public BlotterContent(String p0, String p1, DestinationType p2) {
	}
}
