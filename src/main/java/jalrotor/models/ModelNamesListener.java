package jalrotor.models;

import java.util.Set;

/**
 * Gets the names of an account's models, or null when they could not be loaded.
 */
public interface ModelNamesListener {

  void onModelNames(String accountId, Set names);
}
