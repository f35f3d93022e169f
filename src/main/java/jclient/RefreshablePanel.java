package jclient;

public class RefreshablePanel {
	public <R> R refresh() {
		return null;
	}
}
