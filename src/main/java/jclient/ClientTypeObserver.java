package jclient;

public class ClientTypeObserver {
	public boolean isObserving(Object a0) {
		return false;
	}

	public <R> R onObserved(ErrorCodes a0, Object a1) {
		return null;
	}

	public <R> R onTypeReset(Object a0) {
		return null;
	}

	public <R> R onRemoved(ErrorCodes a0, Object a1) {
		return null;
	}
}
