package jconnection.service;

/** Where a ccp connect failed. */
public enum ServiceConnection$FailureConnectionState {
	ON_OPEN_SOCKET,
	ON_DISPATCH
}
