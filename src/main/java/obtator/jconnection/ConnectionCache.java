package obtator.jconnection;

import java.io.File;

/**
 * The file of remembered connection end points in the settings folder.
 */
public class ConnectionCache {
  public static final String FILE_NAME = "connections.cache";

  public static void clear(final String settingsDir) {
    if (settingsDir != null)
      new File(settingsDir, FILE_NAME).delete();
  }
}
