/*
 * Holds a risk update and its value map so that a queue can later apply them to the hub through
 * RiskUpdateHub.applyUpdate.
 */
package investment.analysis;

import java.util.Map;

class RiskUpdateTask implements Runnable {
	final RiskUpdate update;
	final Map values;
	final RiskUpdateHub hub;
	
	RiskUpdateTask( RiskUpdateHub hub, RiskUpdate u, Map vals ) {
		this.hub = hub;
		update = u;
		values = vals;
	}
	
	public void run() {		
		RiskUpdateHub.applyUpdate( hub, update, values );
	}

}
