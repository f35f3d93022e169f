package obtator.jconnection.service;

import java.io.File;

/**
 * The file of remembered service routes in the settings folder.
 */
public class ServiceCache {
  public static final String FILE_NAME = "services.cache";

  public static void clear(final String settingsDir) {
    if (settingsDir != null)
      new File(settingsDir, FILE_NAME).delete();
  }
}
