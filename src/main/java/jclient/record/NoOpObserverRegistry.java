/*
 * Registry whose register does nothing, so it checks no observer class.
 */
package jclient.record;

import java.util.Set;

class NoOpObserverRegistry extends ObserverRegistry {
  NoOpObserverRegistry(Set set) {
    super(set, null);
  }

  @Override
  protected void register(RecordSource recordSource) {
  }
}
