package jclient;

public class FeatureSelector {
	public <R> R select(Object a0, boolean a1) {
		return null;
	}
}
