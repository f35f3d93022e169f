package jconnection.service;

/**
 * Where a ServiceConnection is in its handshake: connecting natively or through the ccp link,
 * connected on one of them, or disconnected.
 */
public enum ServiceConnection$ServiceConnectionState {
	UNCONNECTED,
	STARTING,
	PRE_NATIVE,
	NATIVE,
	PRE_CCP,
	CCP,
	DISCONNECTED
}
