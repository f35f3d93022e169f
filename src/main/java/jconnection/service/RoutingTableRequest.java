package jconnection.service;

import obtator.jconnection.MessageFramer;

/** Asks a service for its routing table. */
public class RoutingTableRequest {
	/** The request's tag message body ("35=UR"). */
	public String build(int seqNum) {
		String[] fields = seqNum > 0 ? new String[] { "35", "UR", "34", String.valueOf(seqNum), "6040", "1" }
				: new String[] { "35", "UR", "6040", "1" };
		return new String(MessageFramer.body(fields));
	}
}
