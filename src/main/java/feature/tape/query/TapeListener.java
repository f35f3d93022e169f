/*
 * The contract for a tape client: attach binds it to a query, and getRelationship relates a
 * request's events.
 */
package feature.tape.query;

import feature.tape.navigation.TapeQuery;

import solleza.xml.Event;

import jclient.ErrorCodes;

public interface TapeListener {
	void attach(TapeQuery query);

	EventRelationship getRelationship(
		ErrorCodes requestIdentifier, Event[] events);
}
