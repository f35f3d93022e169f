package jclient;

public class FeatureSelector {
	/** Selects the feature; a false flag takes it off instead. */
	public <R> R select(Object a0, boolean a1) {
		if (a1) {
			select(a0);
		} else {
			selected.remove(a0);
		}
		return null;
	}

	private final java.util.Set<Object> selected = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<Object>());

	/** Notes that the user turned to the feature. */
	public void select(Object feature) {
		selected.add(feature);
	}

	public boolean isSelected(Object feature) {
		return selected.contains(feature);
	}

	/** Notes a use of the feature: the user turned to it. */
	/** Records the use of the feature (record). */
	public void setTooltip(Object feature) {
		record(feature);
	}

	public void record(Object feature) {
		select(feature);
	}
}
