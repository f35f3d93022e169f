package jclient;

public class SelectorSettings {
	public boolean isSelected(Object a0) {
		return false;
	}

	public <R> R select(Object a0) {
		return null;
	}
}
