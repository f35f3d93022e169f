package jconnection.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jutils.Logger;
import obtator.jconnection.DisconnectStatus;
import obtator.jconnection.Route;

/**
 * The direct ("native") routes a service may be reached at, tried in turn; without any the
 * service goes through the ccp link.
 */
public class ConnectionPool {
	private final List<ConnectionCandidate> candidates = new ArrayList<>();
	private final Map<SessionKey, String> sessions = new HashMap<>();
	private int next;
	private boolean preferCcp;

	public ConnectionPool() {
	}

	public ConnectionPool(List<ConnectionCandidate> candidates) {
		this.candidates.addAll(candidates);
	}

	public synchronized ConnectionCandidate firstCandidate() {
		next = 0;
		return nextCandidate();
	}

	public synchronized ConnectionCandidate nextCandidate() {
		while (next < candidates.size()) {
			ConnectionCandidate c = candidates.get(next++);
			if (!c.isExcluded())
				return c;
		}
		return null;
	}

	/** The pool's hosts from now on, tried from the first. */
	public synchronized void setCandidates(List<ConnectionCandidate> candidates) {
		this.candidates.clear();
		this.candidates.addAll(candidates);
		next = 0;
	}

	public synchronized void reset() {
		next = 0;
		for (ConnectionCandidate c : candidates)
			c.setExcluded(false);
	}

	public synchronized boolean preferCcp() {
		return preferCcp;
	}

	public synchronized void setPreferCcp(boolean preferCcp) {
		this.preferCcp = preferCcp;
	}

	public void reportDisconnect(DisconnectStatus status) {
		Logger.log("Service route status: " + status);
	}

	public void reportRoute(Route route) {
		Logger.log("Service route: " + route);
	}

	public synchronized void setSessionId(SessionKey key, String sessionId) {
		sessions.put(key, sessionId);
	}

	public synchronized String getSessionId(SessionKey key) {
		return sessions.get(key);
	}
}
