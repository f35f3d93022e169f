package jclient;

public class DataPanel {
	public static <R> R resetData(DataPanel a0) {
		return null;
	}

	public <R> R reload() {
		return null;
	}
}
