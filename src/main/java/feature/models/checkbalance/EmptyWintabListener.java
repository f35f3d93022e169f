/*
 * Implements the tab listener, capability observable and focus interfaces with methods that do
 * nothing, so an object can fill these roles without any behaviour. The window passed to the
 * constructor is not kept.
 */
package feature.models.checkbalance;

import veldaren.wintab.WinTab;
import veldaren.wintab.WinTabListener;
import veldaren.wintab.WintabCapabilitiesListener;
import veldaren.wintab.WintabObservable;

import obtator.trader.common.FocusAware;

public class EmptyWintabListener implements WinTabListener, WintabObservable, FocusAware {

  public EmptyWintabListener(ModelBalanceWindow window) {
  }

  @Override
  public void onRemoved(WinTab winTabItem) {

  }

  @Override
  public void onAdded(WinTab winTabItem) {

  }

  /**
   * The window's capabilities never change, so there is no one to tell.
   */
  @Override
  public void addListener(WintabCapabilitiesListener listener) {
  }

  @Override
  public void removeListener(WintabCapabilitiesListener listener) {
  }

  @Override
  public void destroy() {

  }

}
