package jclient;

public class RefreshableTable {
	public <R> R refresh() {
		return null;
	}
}
