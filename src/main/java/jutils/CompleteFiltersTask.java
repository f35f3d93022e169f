package jutils;

import obtator.jutils.MessageLog;

/**
 * Writes what it holds to a log (a dump of a service's state).
 */
public interface CompleteFiltersTask {
	void complete(MessageLog log);
}
