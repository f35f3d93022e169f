package jclient;

import belvalio.WindowConfiguration;

public class WindowConfigurations {
	public <R> R get(String a0, String a1) {
		return null;
	}

	public <R> R getSaved(WindowConfiguration a0) {
		return null;
	}
}
