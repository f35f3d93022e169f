package jclient;

public class ClientTypeObserver {
	private final java.util.Set<Object> types = java.util.Collections.synchronizedSet(new java.util.HashSet<Object>());

	public ClientTypeObserver() {
	}

	/** An observer of the client types. */
	public ClientTypeObserver(Object... types) {
		this.types.addAll(java.util.Arrays.asList(types));
	}

	public boolean isObserving(Object a0) {
		return types.contains(a0);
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
