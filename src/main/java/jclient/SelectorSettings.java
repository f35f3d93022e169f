package jclient;

public class SelectorSettings implements feature.selector.ModelFeed {
	private final java.util.Set<Object> selected = java.util.concurrent.ConcurrentHashMap.newKeySet();

	public boolean isSelected(Object a0) {
		return selected.contains(a0);
	}

	public <R> R select(Object a0) {
		selected.add(a0);
		return null;
	}

	public boolean isEnabled(feature.selector.SelectorOption option) {
		return isSelected(option);
	}

	public void setEnabled(feature.selector.SelectorOption option, boolean enabled) {
		if (enabled) {
			selected.add(option);
		} else {
			selected.remove(option);
		}
	}
}
