package feature.blotter;

import feature.destination.DestinationType;
import jutils.Logger;

public class BlotterContent {

	public BlotterContent() {
	}
}
