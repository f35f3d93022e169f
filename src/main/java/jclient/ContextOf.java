package jclient;

public class ContextOf {
	public FeatureSelector getFeatureSelector() {
		return null;
	}
}
