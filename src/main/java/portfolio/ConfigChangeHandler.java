/*
 * Reloads the portfolio container in default refresh mode whenever the configuration reports a
 * change.
 */
package portfolio;

import trader.configuration.ConfigurationListener;

class ConfigChangeHandler implements ConfigurationListener {

  final PortfolioContainer owner;

  ConfigChangeHandler(PortfolioContainer argOwner) {
    owner = argOwner;
  }

  public void configurationChanged() {
    owner.reload(RefreshMode.DEFAULT);
  }

}
