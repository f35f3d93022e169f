package jclient;

public class DetailsViewer {
	public <R> R show(ErrorCodes a0) {
		return null;
	}
}
