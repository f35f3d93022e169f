package jclient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import belvalio.WindowConfiguration;
import jutils.Logger;

/** The configurations of the session's windows, by window name and key. */
public class WindowConfigurations {
	private final Map<String, WindowConfiguration> configurations = new HashMap<String, WindowConfiguration>();

	/** The window's configuration; a window seen the first time gets a new one. */
	public synchronized <R> R get(String a0, String a1) {
		String key = a0 + "/" + a1;
		WindowConfiguration cfg = configurations.get(key);
		if (cfg == null) {
			cfg = new WindowConfiguration(a0, a1);
			configurations.put(key, cfg);
		}
		return (R) cfg;
	}

	/** The configuration of that window as the saved layout holds it; null when it was not saved. */
	public <R> R getSaved(WindowConfiguration a0) {
		trader.common.factory.ApplicationFactory factory = ClientApplication.getInstance().service(trader.common.factory.ApplicationFactory.class);
		if (a0 == null || factory == null)
			return null;
		for (Iterator i = factory.getTabManager().getLayoutSettings().findConfigurations(a0.getName()); i.hasNext();) {
			WindowConfiguration saved = (WindowConfiguration) i.next();
			if (Logger.areEqual(saved.getId(), a0.getId()))
				return (R) saved;
		}
		return null;
	}
}
