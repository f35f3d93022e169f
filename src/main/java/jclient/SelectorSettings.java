package jclient;

public class SelectorSettings {
	private final java.util.Set<Object> selected = java.util.concurrent.ConcurrentHashMap.newKeySet();

	public boolean isSelected(Object a0) {
		return selected.contains(a0);
	}

	public <R> R select(Object a0) {
		selected.add(a0);
		return null;
	}
}
