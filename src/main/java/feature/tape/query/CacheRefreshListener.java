package feature.tape.query;

import obtator.jutils.ApplyColumnsTask;
import obtator.jutils.UpdateEvent;

/**
 * Function: Listener that notifies the cache about update events.
 */
class CacheRefreshListener implements ApplyColumnsTask {
  final TapeCache cache;

  CacheRefreshListener(TapeCache tapeCache) {
    this.cache = tapeCache;
  }

  @Override
  public void onCacheUpdate(UpdateEvent event) {
    // The event itself is ignored; every update triggers the same cache handling.
    TapeCache.handleCacheUpdate(cache);
  }
}
