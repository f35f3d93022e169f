package feature.models.checkbalance;

import veldaren.wintab.WinTab;
import veldaren.wintab.WinTabListener;

import obtator.trader.common.FocusAware;

/**
 * Listener whose callbacks all do nothing; the window argument is ignored.
 */
public class EmptyWintabListener implements WinTabListener, FocusAware {

  public EmptyWintabListener(ModelBalanceWindow window) {
  }

  @Override
  public void onRemoved(WinTab winTabItem) {

  }

  @Override
  public void onAdded(WinTab winTabItem) {

  }

  @Override
  public void destroy() {

  }

}
