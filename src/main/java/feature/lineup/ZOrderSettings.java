package feature.lineup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import belvalio.Settings;

import jclient.ClientApplication;

import jutils.Logger;

/**
 * The stacking order of the windows, front-most last, as a comma separated list of their
 * configuration names. It is kept in the settings and in zorder.properties of the settings
 * folder, so it survives a restart.
 */
public class ZOrderSettings {

	public static final String KEY = "zOrder";
	public static final String FILE = "zorder.properties";

	public static String read(Settings settings) {
		String value = settings == null ? null : settings.getValue(KEY);
		if (value != null) {
			return value;
		}
		File file = file();
		if (!file.isFile()) {
			return null;
		}
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		} catch (IOException e) {
			Logger.error("cannot read the window order: " + e);
			return null;
		}
		return p.getProperty(KEY);
	}

	/** zorder.properties in the user's settings folder, or in the root folder before one is known. */
	static File file() {
		return Settings.userFile(ClientApplication.current(), FILE);
	}

	public static void write(Settings settings, String order) {
		if (settings != null) {
			settings.put(KEY, order);
		}
		Properties p = new Properties();
		p.setProperty(KEY, order == null ? "" : order);
		File file = file();
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			p.store(out, "window order");
		} catch (IOException e) {
			Logger.error("cannot save the window order: " + e);
		}
	}
}
