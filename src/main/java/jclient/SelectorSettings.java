package jclient;

import feature.selector.SelectorConstants;

public class SelectorSettings {
	public boolean isSelected(SelectorConstants a0) {
		return false;
	}

	public <R> R select(SelectorConstants a0) {
		return null;
	}
}
