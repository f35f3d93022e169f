package obtator.jutils;

import java.io.File;

import jclient.ClientApplication;

/**
 * Settings kept under a key as a file of the settings folder.
 */
public class StoredSettings {

	/** The file of the key in the settings folder, or null without one. */
	public static File fileOf(String key) {
		String dir = ClientApplication.getInstance().settingsDirectory();
		return dir == null || key == null ? null : new File(dir, key);
	}

	public static boolean exists(String key) {
		File file = fileOf(key);
		return file != null && file.exists();
	}

	/** Deletes the settings stored under the key; false when there were none. */
	public static boolean delete(String key) {
		File file = fileOf(key);
		return file != null && FileUtil.delete(file.getPath());
	}
}
