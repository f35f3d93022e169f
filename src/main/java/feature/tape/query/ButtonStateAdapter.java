/*
 * Adapts the button-state listener interface to a tape cache: only the refresh and
 * permission-change callbacks act, each passing the held cache to a static TapeCache handler.
 * Every query answers false or null, and the other callbacks do nothing.
 */
package feature.tape.query;

import java.util.Set;

import belvalio.chart.TwsGraphSettings;

import feature.mdbuttons.ButtonStateListener;

import solleza.delayed.DelayedEntry;

/**
 * Function: Button state listener that forwards refresh and permission changes to the cache.
 *
 */
class ButtonStateAdapter implements ButtonStateListener {
  /**
   * Set once in the constructor and passed to both static handlers; it is not checked for null
   * here.
   */
  final TapeCache cache;

  ButtonStateAdapter(TapeCache tapeCache) {
    this.cache = tapeCache;
  }

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public boolean isLoading() {
    return false;
  }

  @Override
  public Set getSelectedItems() {
    // Returns null rather than an empty set, so callers must check for null before iterating.
    return null;
  }

  @Override
  public Set getVisibleItems() {
    return null;
  }

  @Override
  public void onRefresh() {
    TapeCache.refresh(cache);
  }

  @Override
  public void setDelayedEntry(DelayedEntry pos) {
  }

  @Override
  public void setTime(long time) {
  }

  @Override
  public void onPermissionsChanged() {
    TapeCache.handlePermissionsChanged(cache);
  }

  @Override
  public void destroy() {
  }

  @Override
  public void clear() {
  }

  @Override
  public Set getItems(TwsGraphSettings xSet) {
    return null;
  }

  @Override
  public void showMessage(String desMsg) {
  }

  @Override
  public void close() {
  }
}
