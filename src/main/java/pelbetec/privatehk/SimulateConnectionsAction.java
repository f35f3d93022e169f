/*
 * Parses the label into connection candidates and an active host, then hands both to the
 * DisasterService singleton to simulate. The label reads inactiveHosts|activeHost, with inactive
 * hosts split by semicolons; without exactly one pipe, the first listed host also serves as the
 * active one.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.net.MalformedURLException;
import java.util.ArrayList;

import feature.disaster.DisasterService;

import jclient.ClientApplication;

import jconnection.service.ConnectionCandidate;

import obtator.jconnection.ConnectionParams;

import pelbetec.ActionException;

/**
 * Simulates connections
 * 
 */
class SimulateConnectionsAction extends PrivateHotkeyAction {

	SimulateConnectionsAction(String paramsLine) {
		super(paramsLine);
	}

	@Override
	public void perform(ClientApplication app, Component requester) throws ActionException {
		final String params = getLabel();
		String inactiveHosts = params;
		String activeHostAsString = null;
		// Only exactly two parts are honored: "a;b|c" gives inactive a and b with active c, while
		// "a;b" or "a|b|c" keeps the whole label as the host list.
		String[] split = params.split("\\|");
		if (split.length == 2) {
			activeHostAsString = split[1];
			inactiveHosts = split[0];
		}
		String[] inactiveHostArray = inactiveHosts.split(";");
		ArrayList<ConnectionCandidate> candidates  = new ArrayList<>();
		for (String inactiveHost : inactiveHostArray) {
			// With no active host given, the first entry becomes active, even if it then fails to
			// parse.
			if (activeHostAsString == null) {
				activeHostAsString = inactiveHost;
			}
			try {
				// A host rejected by ConnectionCandidate.parse is logged and left out; the others
				// are still simulated.
				candidates.add(ConnectionCandidate.parse(inactiveHost));
			} catch (MalformedURLException e) {
				getLogger().log("Host not resolved: " + inactiveHost);
			}
		}
		ConnectionParams currentParams = new ConnectionParams(activeHostAsString, 4000);
		DisasterService.getInstance().simulate(candidates, currentParams);
	}

}
