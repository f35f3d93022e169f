package jclient;

import belvalio.WindowGroup;

public class WindowGroups {
	public <R> R open(WindowGroup a0) {
		return null;
	}
}
