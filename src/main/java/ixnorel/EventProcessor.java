package ixnorel;

import jclient.ClientEvent;

interface EventProcessor {
	void onEvent(ClientEvent evt, Integer type);
}
