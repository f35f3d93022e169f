package feature.tape.query;

/**
 * How the session events (opens, closes, gaps) of a tape relate to the events of a query: NONE
 * when nothing is known or they share none.
 */
public enum EventRelationship {
	NONE, SAME, BEFORE, AFTER
}
