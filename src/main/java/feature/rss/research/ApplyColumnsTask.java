package feature.rss.research;

import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

/**
 * The research column values already worked out, by contract key; they are dropped when the paid
 * research permission (the PAID_RESEARCH property) changes.
 */
class ApplyColumnsTask {
  private final Map cache = new HashMap();
  private final PropertyChangeListener permissionListener = new PaidResearchListener(this);

  PropertyChangeListener getPermissionListener() {
    return permissionListener;
  }

  synchronized Object get(Object key) {
    return cache.get(key);
  }

  synchronized void put(Object key, Object value) {
    cache.put(key, value);
  }

  static Map accessCache(ApplyColumnsTask task) {
    return task.cache;
  }
}
