package jclient;

public class DetailsViewer {
	public <R> R show(Object a0) {
		return null;
	}
}
