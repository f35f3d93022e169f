/*
 * Holds the arguments of one finished load and, when run, passes them to TapeCache.handleLoaded.
 * The view is read from the value holder only at run time, not when the task is built.
 */
package feature.tape.query;

import feature.tape.navigation.TapeQuery;

import java.util.List;

import jutils.thread.ValueHolder;

/**
 * Function: Task that passes loaded data to the cache.
 */
class CacheLoadTask implements Runnable {
  final TapeCache cache;
  final TapeQuery navigation;
  final boolean reload;
  final ValueHolder cacheProvider;
  final List chunks;

  CacheLoadTask(
      TapeCache tapeCache,
      TapeQuery navigation,
      boolean reload,
      ValueHolder cacheProvider,
      List chunks) {
    this.cache = tapeCache;
    this.navigation = navigation;
    this.reload = reload;
    this.cacheProvider = cacheProvider;
    this.chunks = chunks;
  }

  @Override
  public void run() {
    // The cast needs the holder to contain a ResearchView when the task runs; any other value
    // throws ClassCastException.
    TapeCache.handleLoaded(
        cache,
        navigation,
        reload,
        (ResearchView) cacheProvider.get(),
        chunks);
  }
}
